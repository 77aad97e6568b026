/*
 * Suspend wrappers that run payment, card-order and order-status requests of HttpUtils.tocApi on
 * the IO dispatcher and hand each ResponseResult back to the calling coroutine. Two error styles
 * coexist. cardOrdersave, PersonalInfo, GetcardOrdersave, both repairorderrewardprepay overloads,
 * repairorderrewardstatus and addstatus catch every Throwable and turn it into a result with code
 * -1. The other methods let any exception from the API call escape to the caller. No method reads
 * or writes view-model state, so the calls need no particular order among themselves.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.AddMoneyBody
import com.zalvalio.hydraulicpressure.entity.CardOrdersaveBody
import com.zalvalio.hydraulicpressure.entity.CardOrderviewEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.PrepayEntity
import com.zalvalio.hydraulicpressure.entity.StateEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoneyPayViewModel(application: Application) : BaseViewModel(application){
    /**
     * Resolved from the application singleton only on first access, so MyApplication.instance must
     * already be set when this property is first read.
     */
    val repository: DataRepository by lazy {  MyApplication.instance.dataRepository }

    /**
     * Sends the order body and returns the prepay data. A failure comes back as a code -1 result
     * rather than an exception, so callers must check the code instead of relying on a catch
     * block.
     */
    suspend fun cardOrdersave(
        body: CardOrdersaveBody
    ): ResponseResult<PrepayEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // Example: a refused connection raises ConnectException and yields code -1
                    // with the network message. An IllegalStateException with no message yields
                    // code -1 whose message is its string form, the class name
                    // "java.lang.IllegalStateException".
                    HttpUtils.tocApi.cardOrdersave(body)
                } catch (e: Throwable) {
                    // java.net.ConnectException is a subclass of SocketException, so it has to be
                    // tested before SocketException or refused connections would get the
                    // SocketException message. UnknownHostException and SocketTimeoutException are
                    // not SocketExceptions, so their place in the list only matters relative to
                    // the catch-all. Every branch uses code -1. Any other throwable is reported
                    // with its own message, or with its string form when it has none.
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }


    /**
     * Fetches the personal info data with no arguments and maps failures to code -1 exactly as
     * cardOrdersave does.
     */
    suspend fun PersonalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.personalInfo()
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }

    /**
     * Returns the same prepay result type as cardOrdersave, but sends the card code and pay type
     * as two separate arguments instead of a body object. The failure mapping is unchanged.
     */
    suspend fun GetcardOrdersave(cardCode: String, payType:String): ResponseResult<PrepayEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.GetcardOrdersave(cardCode,payType)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }



    /**
     * From here through orderstatus2 there is no try/catch. Any exception thrown by the tocApi
     * call propagates out of withContext into the caller's coroutine, which has to handle it or
     * that coroutine fails.
     */
    suspend fun cardOrderview(id:String): ResponseResult<CardOrderviewEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.cardOrderview(id)
        }
    }

    /**
     * Keyed by the same id string as cardOrderview, but returns state data instead of order
     * details.
     */
    suspend fun cardOrderstate(id:String): ResponseResult<StateEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.cardOrderstate(id)
        }
    }

    /**
     * orderStatus and orderstatus below differ only in letter case and are separate methods. This
     * one returns ResponseResult<Any>, so callers get an untyped payload and must cast it
     * themselves.
     */
    suspend fun orderStatus(orderCode:String): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.orderStatus(orderCode)
        }
    }



    /**
     * Takes an order form string after the order code. By contrast, orderprepay and
     * spareMoneyprepay take a pay type in that position, yet all three return the same prepay data
     * type.
     */
    suspend fun prepay(orderCode:String,orderForm:String): ResponseResult<PrepayEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.prepay(orderCode,orderForm)
        }
    }

    suspend fun orderprepay(orderCode:String,payType:String): ResponseResult<PrepayEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.orderprepay(orderCode,payType)
        }
    }

    /**
     * Shares the StateEntity result type with orderstatus2 and addstatus, but calls its own API
     * method and throws on failure rather than returning code -1.
     */
    suspend fun orderstatus(orderCode:String): ResponseResult<StateEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.orderstatus(orderCode)
        }
    }

    suspend fun spareMoneyprepay(orderCode:String,payType:String): ResponseResult<PrepayEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.spareMoneyprepay(orderCode,payType)
        }
    }

    suspend fun orderstatus2(orderCode:String): ResponseResult<StateEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            HttpUtils.tocApi.orderstatus2(orderCode)
        }
    }

    /**
     * The two-argument overload. Kotlin chooses between the repairorderrewardprepay overloads only
     * by parameter count, since every parameter is a String. This one forwards rewCode and payType
     * as separate API arguments.
     */
    suspend fun repairorderrewardprepay(rewCode:String,payType:String): ResponseResult<PrepayEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.repairorderrewardprepay(rewCode, payType)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }


    /**
     * Status lookup by reward code, with the same code -1 failure mapping as the prepay overloads.
     */
    suspend fun repairorderrewardstatus(rewCode:String): ResponseResult<StateEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.repairorderrewardstatus(rewCode)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }
    /**
     * The three-argument overload packs its values into one AddMoneyBody and sends that object
     * instead of separate arguments. Swapping arguments by mistake is not caught by the compiler,
     * because all three are Strings.
     */
    suspend fun repairorderrewardprepay(orderCode:String,orderMoney:String,payType:String): ResponseResult<PrepayEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            // The body is built before the inner withContext. orderMoney is passed through as the
            // given string, with no numeric parsing or formatting here.
            var bodyJson = AddMoneyBody()
            bodyJson.orderCode=orderCode
            bodyJson.orderMoney=orderMoney
            bodyJson.payType=payType
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.repairorderrewardprepay(bodyJson)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }

    /**
     * Status check keyed by orderCode. Unlike orderstatus and orderstatus2, it turns failures into
     * a code -1 result instead of throwing.
     */
    suspend fun addstatus(orderCode:String): ResponseResult<StateEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.addstatus(orderCode)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }
}
