/*
 * Wraps the points shop's remote calls as suspend functions that callers await from coroutines.
 * Each one moves to Dispatchers.IO and calls the matching HttpUtils.tocApi endpoint. On any thrown
 * error it returns a ResponseResult with code -1 and a message picked by exception type instead of
 * rethrowing, so callers check the result code rather than catching. The methods share no state
 * and can be called in any order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.AddrlistEntity
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.entity.ExchangeOrderBody
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.PointsGoodsEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 积分商城使用的ViewModel
 */
class IntegralShopViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from MyApplication.instance, so the application object must be set
     * up before this property is read; constructing the view model alone does not touch it.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    //个人信息
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        // The network call runs on the IO pool, and the caller's dispatcher is restored when the
        // block returns its value.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                // ConnectException is a subclass of SocketException, so it must be tested before
                // SocketException or a refused connection would get the service message.
                // SocketTimeoutException is not a SocketException, so its branch is still reached.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

    //积分商城商品列表
    suspend fun pointsGoods(
        pageNum: Int, pageSize: Int,
        goodsName: String?,
        cateCode: String?
    ): ResponseResult<PointsGoodsEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                // goodsName and cateCode are passed through unchanged, null included, and pageNum
                // and pageSize are not range-checked here.
                HttpUtils.tocApi.pointsGoods(pageNum, pageSize, goodsName, cateCode)
            } catch (e: Throwable) {
                // When the error has no message, e.toString() supplies the class name: a bare
                // IllegalStateException yields "java.lang.IllegalStateException".
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

    //获取地址
    suspend fun Addrlist(): ResponseResult<AddrlistEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.Addrlist1()
            } catch (e: Throwable) {
                // Same mapping and branch order as in personalInfo, with -1 as the failure code
                // for every exception type.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

    //积分兑换商品
    suspend fun exchangeOrder(body: ExchangeOrderBody?): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // A null body is forwarded to the endpoint unchanged. The success payload is typed
                // Any, so no typed data comes back from this call.
                HttpUtils.tocApi.exchangeOrder(body)
            } catch (e: Throwable) {
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

    //获取字典列表
    suspend fun getDictList(dictType:String?): ResponseResult<List<DictListEntity.DataBean>> {
        return withContext(Dispatchers.IO) {
            try {
                // dictType may be null and is forwarded unchanged. On success the payload is a
                // list of dictionary entries.
                HttpUtils.tocApi.getDictList(dictType)
            } catch (e: Throwable) {
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

}
