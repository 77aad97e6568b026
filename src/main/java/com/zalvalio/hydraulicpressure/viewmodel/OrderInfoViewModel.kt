/*
 * Exposes suspend functions that each make one call on HttpUtils.tocApi on the IO dispatcher and
 * turn any thrown Throwable into a ResponseResult with code -1 and a message, so callers get a
 * result object instead of an exception. Every method takes the same path: switch to
 * Dispatchers.IO, invoke the API, and on failure map the exception type to a fixed message through
 * an ordered when. Calls share no state apart from the lazily resolved repository and the
 * HttpUtils.tocApi object, and the methods need no particular call order. repairorderrewardprepay
 * differs only in first building an AddMoneyBody from its string arguments.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.AddMoneyBody
import com.zalvalio.hydraulicpressure.entity.ComplainaddBody
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.entity.OrderfinishEntity
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.PrepayEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A BaseViewModel built with the Application; its suspend methods must be called from a coroutine,
 * and each resumes on the caller's context once its IO work finishes.
 */
class OrderInfoViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Resolved on first access from MyApplication.instance, so that instance must already hold its
     * dataRepository by then; later reads return the same value.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    /**
     * 工单详情
     * @param orderCode String
     * @return ResponseResult<OrderviewEntity.DataDTO>
     */
    suspend fun orderview(orderCode: String,gpsX:String,gpsY:String): ResponseResult<OrderviewEntity.DataDTO> =    withContext(Dispatchers.IO) {
        // The inner withContext's value, either the API result or the mapped failure, becomes the
        // outer block's result; both name Dispatchers.IO, so the work stays on the IO pool.
        return@withContext     withContext(Dispatchers.IO) {
            try {
                // A successful call returns the API's ResponseResult unchanged; only thrown errors
                // reach the catch below.
                HttpUtils.tocApi.orderview(orderCode,gpsX,gpsY)
            }catch (e:Throwable){
                // Branches are tested top to bottom, and ConnectException is a subclass of
                // SocketException, so it must stay above the SocketException branch or refused
                // connections would get the service-error text instead of the network-error text.
                when (e) {
                    is UnknownHostException -> {
                        // A failed host name lookup yields code -1 with the same message as a
                        // refused connection, so callers cannot tell the two apart.
                        ResponseResult(-1, "网络异常")
                    }
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        // SocketTimeoutException derives from InterruptedIOException, not
                        // SocketException, so timeouts reach this branch even though the
                        // SocketException check comes first.
                        ResponseResult(-1, "响应超时")
                    }
                    else -> {
                        // Any other Throwable keeps its own message, falling back to toString()
                        // when the message is null, so the result text is never null.
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }
    /**
     * 工单修改
     * @param body OrdereditBody
     * @return ResponseResult<Any>
     */
    suspend fun orderedit(body: OrdereditBody): ResponseResult<Any> =    withContext(Dispatchers.IO) {
        return@withContext     withContext(Dispatchers.IO) {
            try {
                // The OrdereditBody is handed to the API without checks; an exception raised while
                // sending it lands in the same ordered mapping as in orderview.
                HttpUtils.tocApi.orderedit(body)
            }catch (e:Throwable){
                when (e) {
                    is UnknownHostException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }
                    else -> {
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }

    /*   系统键值查询
    *
    * */
    suspend fun getSysKeyValue( word: String): ResponseResult<Any> =    withContext(Dispatchers.IO) {
        return@withContext     withContext(Dispatchers.IO) {
            try {
                // word is forwarded as the lookup key as given, and the untyped
                // ResponseResult<Any> leaves it to the caller to interpret the returned data.
                HttpUtils.tocApi.getSysKeyValue(word)
            }catch (e:Throwable){
                when (e) {
                    is UnknownHostException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }
                    else -> {
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }

    /**
     * 取消工单
     * @param orderCode String
     * @return ResponseResult<Any>
     */
    suspend fun ordercancel(orderCode: String): ResponseResult<Any> =    withContext(Dispatchers.IO) {
        return@withContext     withContext(Dispatchers.IO) {
            try {
                // Cancelling yields only a status and message through ResponseResult<Any>; a -1
                // result built here comes from a local exception, so it does not show whether the
                // request reached the server.
                HttpUtils.tocApi.ordercancel(orderCode)
            }catch (e:Throwable){
                when (e) {
                    is UnknownHostException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }
                    else -> {
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }



    /**
     * 完成维修并支付
     * @param orderCode String
     * @param isPay String
     * @return ResponseResult<OrderfinishEntity.DataDTO>
     */
    suspend fun orderfinish(
        orderCode: String,
        isPay: String
    ): ResponseResult<OrderfinishEntity.DataDTO> =    withContext(Dispatchers.IO) {
        return@withContext     withContext(Dispatchers.IO) {
            try {
                // orderCode and isPay are passed through as strings with no parsing here; the
                // typed OrderfinishEntity.DataDTO payload comes only from the server's response.
                HttpUtils.tocApi.orderfinish(orderCode, isPay)
            }catch (e:Throwable){
                when (e) {
                    is UnknownHostException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }
                    else -> {
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }


    /**
     * 字典获取
     * @param dictType String
     * @return ResponseResult<List<DictListEntity.DataBean>>
     */
    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> =
        withContext(Dispatchers.IO) {
            return@withContext     withContext(Dispatchers.IO) {
                try {
                    // dictType selects which list the server returns; on failure the result is
                    // built locally from the exception, so callers should check the code before
                    // reading the list.
                    HttpUtils.tocApi.getDictList(dictType)
                }catch (e:Throwable){
                    when (e) {
                        is UnknownHostException -> {
                            ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            ResponseResult(-1, e.message ?: e.toString())
                        }
                    }
                }
            }
        }


    /**
     * 投诉
     * @param body ComplainaddBody
     * @return ResponseResult<Any>
     */
    suspend fun complainadd(body: ComplainaddBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            return@withContext     withContext(Dispatchers.IO) {
                try {
                    // The complaint body is sent once per call with no retry, so a timeout result
                    // leaves open whether the server stored the complaint.
                    HttpUtils.tocApi.complainadd(body)
                }catch (e:Throwable){
                    when (e) {
                        is UnknownHostException -> {
                            ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            ResponseResult(-1, e.message ?: e.toString())
                        }
                    }
                }
            }
        }



    /**
     * 支付追加
     * @param orderCode String
     * @return ResponseResult<PrepayEntity.DataDTO>
     */
    suspend fun repairorderrewardprepay(
        orderCode: String,
        orderMoney: String,
        payType: String
    ): ResponseResult<PrepayEntity.DataDTO> = withContext(Dispatchers.IO) {
        // The body is filled from the three string arguments unchanged, for example orderCode A1,
        // orderMoney 10.00 and payType 1 become those same field values, with no formatting or
        // validation of the amount.
        val body = AddMoneyBody()
        body.orderCode = (orderCode)
        body.orderMoney = orderMoney
        body.payType = payType
        // Only the network call sits inside the try; the body is built before it, so an exception
        // there would reach the caller instead of becoming a -1 result.
        return@withContext     withContext(Dispatchers.IO) {
              try {
                  HttpUtils.tocApi.repairorderrewardprepay(body)
              }catch (e:Throwable){
                  when (e) {
                      is UnknownHostException -> {
                          ResponseResult(-1, "网络异常")
                      }
                      is ConnectException -> {
                          ResponseResult(-1, "网络异常")
                      }
                      is SocketException -> {
                          ResponseResult(-1, "服务异常")
                      }
                      is SocketTimeoutException -> {
                          ResponseResult(-1, "响应超时")
                      }
                      else -> {
                          ResponseResult(-1, e.message ?: e.toString())
                      }
                  }
              }
        }
    }


    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) {
            return@withContext     withContext(Dispatchers.IO) {
                try {
                    // No parameters are sent; the PersonalInfoEntity.DataBean result goes back to
                    // the caller, with the same -1 mapping applied to thrown errors.
                    HttpUtils.tocApi.personalInfo()
                }catch (e:Throwable){
                    when (e) {
                        is UnknownHostException -> {
                            ResponseResult(-1, "网络异常")
                        }
                        is ConnectException -> {
                            ResponseResult(-1, "网络异常")
                        }
                        is SocketException -> {
                            ResponseResult(-1, "服务异常")
                        }
                        is SocketTimeoutException -> {
                            ResponseResult(-1, "响应超时")
                        }
                        else -> {
                            ResponseResult(-1, e.message ?: e.toString())
                        }
                    }
                }
            }
        }
}
