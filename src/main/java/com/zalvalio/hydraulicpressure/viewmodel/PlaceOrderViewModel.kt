/*
 * Wraps three suspend API calls: submitting an order, reading personal info and fetching a text by
 * code. Each call runs on the IO dispatcher. On success, each returns the API's ResponseResult as
 * it came back. On any thrown error, it returns a ResponseResult with code -1 and a short message
 * chosen by exception type. Callers therefore check the result code instead of catching
 * exceptions.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.OrderAddBody
import com.zalvalio.hydraulicpressure.entity.OrderaddEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.ViewTextEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaceOrderViewModel(application: Application) : BaseViewModel(application) {

    //仓库
    val repository: DataRepository by lazy {
        // The repository is taken from the application singleton on first access, so
        // MyApplication.instance must already be set by then.
        MyApplication.instance.dataRepository
    }

    /**
     * 提交订单
     */
    suspend fun orderadd(body: OrderAddBody):ResponseResult<OrderaddEntity.DataDTO>{
        // Switching to Dispatchers.IO lets callers invoke this from the main thread while the
        // request and its error mapping run elsewhere.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                // 请求失败时转换为错误结果
                try {
                    // The API's own result, including any non-success code it carries, is passed
                    // through unchanged; only thrown errors become code -1.
                    HttpUtils.tocApi.orderadd(body)
                } catch (e: Throwable) {
                    // ConnectException is a subclass of SocketException, so it must be matched
                    // first, or it would report "服务异常". Any other throwable carries its own
                    // message, or its description when it has none.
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

    /**
     * 获取个人信息
     */
    suspend fun personalInfo():ResponseResult<PersonalInfoEntity.DataBean>{
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                // 请求失败时转换为错误结果
                try {
                    HttpUtils.tocApi.personalInfo()
                } catch (e: Throwable) {
                    // Same mapping as in orderadd, so for example an UnknownHostException yields
                    // ResponseResult(-1, "网络异常") and a SocketTimeoutException yields
                    // ResponseResult(-1, "响应超时").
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

    /**
     * 按编码获取文本
     */
    suspend fun viewText(tCode:String):ResponseResult<ViewTextEntity.DataBean>{
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                // 请求失败时转换为错误结果
                try {
                    // tCode is sent as given, so an empty or unknown code is left for the server
                    // to answer.
                    HttpUtils.tocApi.viewText(tCode)
                } catch (e: Throwable) {
                    // When the exception has a null message, e.toString() yields just its class
                    // name, so the message string is never null.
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
}
