/*
 * Runs a local insert and two network requests as suspend functions on the IO dispatcher. The
 * network calls never throw to the caller: a thrown error becomes a ResponseResult with code -1
 * and a message.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.OrderListBody
import com.zalvalio.hydraulicpressure.entity.OrderOrderListEntity
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipvipListEntity
import com.zalvalio.hydraulicpressure.entity.VipListBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CityVipViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first use from MyApplication.instance, which must be set by then.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Moves the insert onto Dispatchers.IO so a main-thread caller does not block.
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) {
        withContext(Dispatchers.IO) {
            repository.insertIdentity(identityEntity)
        }
    }

    suspend fun scFrameUserVipvipList(body: VipListBody): ResponseResult<ScFrameUserVipvipListEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.scFrameUserVipvipList(body)
            } catch (e: Throwable) {
                // ConnectException is a subclass of SocketException, so its branch must stay above
                // the SocketException one to keep its own message. SocketTimeoutException is not a
                // SocketException and gets its own branch. Any other error uses its message, or an
                // empty string if that is null.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: "")
                }
            }
        }
    }

    suspend fun orderorderList(body: OrderListBody): ResponseResult<OrderOrderListEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.orderorderList(body)
            } catch (e: Throwable) {
                // Same mapping as scFrameUserVipvipList; every failure returns -1, so only the
                // message tells the kinds apart.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: "")
                }
            }
        }
    }
}
