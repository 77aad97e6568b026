/*
 * Wraps the order and system-keyword endpoints of HttpUtils.tocApi as suspend functions for
 * screens that hold this view model. Each method runs on Dispatchers.IO and returns the endpoint's
 * ResponseResult, or turns any thrown error into a ResponseResult with code -1 and a short
 * message. Callers therefore always get a result object back instead of an exception, and must
 * check the code to tell failure apart. The methods keep no state between calls, so they can be
 * called in any order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.MasterorderfinishBody
import com.zalvalio.hydraulicpressure.entity.MyOrderlistEntity
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.entity.OrderfinishEntity
import com.zalvalio.hydraulicpressure.entity.OrderuserlistEntity
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extends BaseViewModel with the Application it is given; its methods read nothing from that
 * Application themselves.
 */
class MyOrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from MyApplication.instance only on first access, so the application's
     * dataRepository must exist by then; Kotlin's default lazy is synchronized, so concurrent
     * first reads share one instance.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * 订单-查看订单
     */
    suspend fun orderview(
        orderCode: String,
        gpsX: String,
        gpsY: String
    ): ResponseResult<OrderviewEntity.DataDTO> {
        // The outer withContext moves the caller off its own dispatcher, so a call from the main
        // thread does not block the UI while the request runs.
        return withContext(Dispatchers.IO) {
            // This block's value becomes the outer block's value, and that becomes the method's
            // return value.
            withContext(Dispatchers.IO) {
                // return@withContext names the nearest withContext, the inner one, so the result
                // of runCatching or getOrElse is the value of that block.
                return@withContext kotlin.runCatching {
                    // If the call throws, runCatching catches the Throwable and getOrElse below
                    // turns it into a failure result.
                    HttpUtils.tocApi.orderview(orderCode, gpsX, gpsY)
                }.getOrElse {
                    // Branch order matters: ConnectException is a subclass of SocketException, so
                    // it must be tested first to get "网络异常" (network error); with the branches
                    // swapped it would fall into "服务异常" (service error). SocketTimeoutException is
                    // not a SocketException, so it still reaches its own "响应超时" (response timeout)
                    // branch. Anything else uses its message; if the message is null it falls back
                    // to toString(), for example the class name of an IllegalStateException thrown
                    // with no message.
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<OrderviewEntity.DataDTO>(
                            -1, it.message ?: it.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * 订单-用户订单列表
     */
    suspend fun orderuserlist(
        pageNum: Int,
        pageSize: Int,
        orderStatus: String,
        deviceBrandModel: String
    ): ResponseResult<OrderuserlistEntity.DataDTO> {
        // Uses the same IO dispatch and error mapping as orderview. The paging and filter values
        // go to the endpoint unchanged.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    // Argument order here is orderStatus then deviceBrandModel, the reverse of
                    // myOrderlist.
                    HttpUtils.tocApi.orderuserlist(pageNum, pageSize, orderStatus, deviceBrandModel)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<OrderuserlistEntity.DataDTO>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }

    /**
     * 系统-系统关键字取值
     */
    suspend fun getSysKeyValue(word: String): ResponseResult<Any> {
        // Result data is typed Any, so the caller has to cast whatever value the server returns
        // for word.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    HttpUtils.tocApi.getSysKeyValue(word)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<Any>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }

    /**
     * 订单-我的订单列表
     */
    suspend fun myOrderlist(
        pageNum: Int,
        pageSize: Int,
        deviceBrandModel: String,
        orderStatus: String
    ): ResponseResult<MyOrderlistEntity.DataDTO> {
        // Uses the same pattern as orderuserlist, but takes deviceBrandModel before orderStatus;
        // swapping the two strings at a call site would still compile.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    // The parameters are forwarded in the order this method declares them.
                    HttpUtils.tocApi.myOrderlist(pageNum, pageSize, deviceBrandModel, orderStatus)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<MyOrderlistEntity.DataDTO>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }

    /**
     * 订单-修改订单
     */
    suspend fun orderedit(body: OrdereditBody): ResponseResult<Any> {
        // The caller builds the whole OrdereditBody; it is passed through without being checked.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    HttpUtils.tocApi.orderedit(body)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<Any>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }

    /**
     * 订单-师傅完成订单
     */
    suspend fun masterorderfinish(
        orderCode: String
    ): ResponseResult<Any> {
        // Only orderCode is supplied. The request body is built here on the IO dispatcher before
        // the inner block sends it.
        return withContext(Dispatchers.IO) {
            // Any other fields of MasterorderfinishBody keep whatever defaults the class gives
            // them.
            val form = MasterorderfinishBody()
            form.orderCode = orderCode
            // The inner block captures form, which is created once for each call, so concurrent
            // calls never share a body.
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    HttpUtils.tocApi.masterorderfinish(form)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<Any>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }

    /**
     * 订单-师傅取消订单
     */
    suspend fun masterordercancel(orderCode: String): ResponseResult<Any> {
        // Unlike masterorderfinish, the order code is passed straight to the endpoint instead of
        // being wrapped in a body.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    HttpUtils.tocApi.masterordercancel(orderCode)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<Any>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }


    /**
     * 订单-用户完成订单
     */
    suspend fun orderfinish(orderCode: String, isPay: String): ResponseResult<OrderfinishEntity.DataDTO> {
        // isPay is forwarded as a String, unchanged. Failures map the same way as in the other
        // methods, with the typed else branch giving ResponseResult<OrderfinishEntity.DataDTO>.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    HttpUtils.tocApi.orderfinish(orderCode, isPay)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")

                        is ConnectException -> ResponseResult(-1, "网络异常")

                        is SocketException -> ResponseResult(-1, "服务异常")

                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")

                        else -> ResponseResult<OrderfinishEntity.DataDTO>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }

    /**
     * 订单-用户取消订单
     */
    suspend fun ordercancel(orderCode: String): ResponseResult<Any> {
        // Cancels an order from the user side; the failure mapping and the returned
        // ResponseResult<Any> match masterordercancel.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext kotlin.runCatching {
                    // Any exception here, including a timeout, becomes a result with code -1
                    // instead of reaching the caller.
                    HttpUtils.tocApi.ordercancel(orderCode)
                }.getOrElse {
                    when (it) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult<Any>(-1, it.message ?: it.toString())
                    }
                }
            }
        }
    }


}
