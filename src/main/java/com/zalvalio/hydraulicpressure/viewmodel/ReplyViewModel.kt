/*
 * Provides two suspend network calls for a review-reply screen: one fetches the review for an
 * order code, and the other posts a reply body, both through HttpUtils.tocApi on the IO
 * dispatcher. Each call catches any Throwable and returns a ResponseResult with code -1 and a
 * message chosen by exception type, so callers check the result code instead of handling
 * exceptions.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.OrderreviewEntity
import com.zalvalio.hydraulicpressure.entity.OrderreviewreplyBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplyViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved from the application instance on first access; neither call below goes through it.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    suspend fun orderreview(orderCode:String): ResponseResult<OrderreviewEntity.DataDTO> = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                // ConnectException extends SocketException, so its branch must stay above the
                // SocketException one or a refused connection would get the service message.
                HttpUtils.tocApi.orderreview(orderCode)
            } catch (e: Throwable) {
                // Network failures are turned into an error result instead of being rethrown
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> {
                        // Fallback uses the exception message, or its toString when the message is
                        // null.
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }

    suspend fun orderreviewreply(body: OrderreviewreplyBody): ResponseResult<Any> = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.orderreviewreply(body)
            } catch (e: Throwable) {
                // Network failures are turned into an error result instead of being rethrown
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> {
                        // Same mapping as orderreview, so a failed reply yields code -1 rather
                        // than a thrown exception.
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }

}
