/*
 * Wraps eight calls to HttpUtils.tocApi as suspend functions that run on Dispatchers.IO: four
 * paged list queries and four single-item requests keyed by tiktokCode. Each method passes its
 * arguments straight to the API and, on success, returns the API's ResponseResult unchanged. On
 * any Throwable it instead returns a ResponseResult with code -1 and a message chosen by exception
 * type, so callers check the result code rather than catch exceptions. Apart from the lazily
 * fetched repository, the methods share no state, and they can be called in any order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.AddListEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ViewModel whose suspend methods may be called from any coroutine context, since each one
 * switches to Dispatchers.IO itself before doing network work.
 */
class MyVideoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from MyApplication.instance, so the application instance must
     * already be set when this property is first read.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }


    //用户短视频列表
    suspend fun addList(
        pageNum: Int,
        pageSize: Int,
        tiktokTitle: String?
    ): ResponseResult<AddListEntity.DataDTO> {
        // The value produced by the inner block, whether the API result or an error result,
        // becomes the method's return value.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // On success this call is the value of the try expression, so the server's
                    // ResponseResult is returned as-is; a null tiktokTitle is forwarded as null.
                    HttpUtils.tocApi.addList(pageNum, pageSize, tiktokTitle)
                } catch (ex: Throwable) {
                    // Branches are tested top to bottom and the first matching type wins, so the
                    // order of the subtype checks below decides which message is used.
                    when (ex) {
                        is UnknownHostException -> {
                            // return@withContext leaves only the innermost withContext block, with
                            // a failure result of code -1; the outer block then hands that result
                            // back to the caller.
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            // ConnectException is a subclass of SocketException, so this branch
                            // must stay above the SocketException branch, or refused connections
                            // would get the SocketException message.
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            // Reached by SocketException and any subclass other than
                            // ConnectException, for example a connection reset while reading.
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            // SocketTimeoutException extends InterruptedIOException rather than
                            // SocketException, so it still reaches this branch even though it
                            // comes after the SocketException check.
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            // For any other error, the message shown to the user is the
                            // exception's own message, or its description when it has none.
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }

    //用户点赞列表
    suspend fun likeList(
        pageNum: Int,
        pageSize: Int,
        tiktokTitle: String?
    ): ResponseResult<AddListEntity.DataDTO> {
        // Same dispatch and error mapping as addList; only the API endpoint differs.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // Paging values are passed through unchecked, so any range rules for pageNum
                    // and pageSize are enforced by the server, not here.
                    HttpUtils.tocApi.likeList(pageNum, pageSize, tiktokTitle)
                } catch (ex: Throwable) {
                    when (ex) {
                        is UnknownHostException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }

    //用户转发列表
    suspend fun favList(
        pageNum: Int,
        pageSize: Int,
        tiktokTitle: String?
    ): ResponseResult<AddListEntity.DataDTO> {
        // Same structure as addList, including the order of the exception branches.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // The result type AddListEntity.DataDTO is shared with the other list calls,
                    // so one parsing path on the caller's side serves all four lists.
                    HttpUtils.tocApi.favList(pageNum, pageSize, tiktokTitle)
                } catch (ex: Throwable) {
                    when (ex) {
                        is UnknownHostException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }

    //用户收藏列表
    suspend fun collectList(
        pageNum: Int,
        pageSize: Int,
        tiktokTitle: String?
    ): ResponseResult<AddListEntity.DataDTO> {
        // Last of the four paged list queries; it follows the same pattern as addList.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // A failure here still returns a ResponseResult<AddListEntity.DataDTO> with
                    // code -1 and no payload argument, so callers must check the code before
                    // reading any data.
                    HttpUtils.tocApi.collectList(pageNum, pageSize, tiktokTitle)
                } catch (ex: Throwable) {
                    when (ex) {
                        is UnknownHostException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }

    //删除视频
    suspend fun tiktokinforemove(
        tiktokCode: String?
    ): ResponseResult<Any> {
        // The single-item calls return ResponseResult<Any>; the error results built below take
        // that type from the declared return type.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // tiktokCode may be null and is forwarded unchanged; no validation happens
                    // before the request.
                    HttpUtils.tocApi.tiktokinforemove(tiktokCode)
                } catch (ex: Throwable) {
                    when (ex) {
                        is UnknownHostException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }

    // 取消点赞
    suspend fun likecancel(
        tiktokCode: String?
    ): ResponseResult<Any> {
        // Same shape as tiktokinforemove: one key in, one ResponseResult<Any> out, with network
        // errors turned into code -1 results.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // Exceptions thrown by this call are caught below and never reach the caller
                    // as exceptions.
                    HttpUtils.tocApi.likecancel(tiktokCode)
                } catch (ex: Throwable) {
                    when (ex) {
                        is UnknownHostException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }

    // 取消收藏
    suspend fun collectcancel(
        tiktokCode: String?
    ): ResponseResult<Any> {
        // Follows the same error mapping as the other methods, so a timeout here also yields the
        // fixed timeout message with code -1.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // As with the other cancel calls, the server's response is returned without
                    // inspecting its code.
                    HttpUtils.tocApi.collectcancel(tiktokCode)
                } catch (ex: Throwable) {
                    when (ex) {
                        is UnknownHostException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }

    // 取消转发
    suspend fun favcancel(
        tiktokCode: String?
    ): ResponseResult<Any> {
        // Last of the single-item calls; its structure matches likecancel and collectcancel.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // A null tiktokCode reaches the API as null; how that is handled is left to
                    // the API layer.
                    HttpUtils.tocApi.favcancel(tiktokCode)
                } catch (ex: Throwable) {
                    when (ex) {
                        is UnknownHostException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            return@withContext ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            return@withContext ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            return@withContext ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            // For example, an exception thrown with no message yields a message
                            // such as the exception's class name from toString, so the result's
                            // message is never null.
                            return@withContext ResponseResult(-1, ex.message ?: ex.toString())
                        }
                    }
                }
            }
        }
    }
}
