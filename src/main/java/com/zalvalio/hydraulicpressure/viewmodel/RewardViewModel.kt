/*
 * Exposes five endpoints of HttpUtils.tocApi to callers as suspend functions that take plain
 * strings or a request body and return a typed ResponseResult. Each method switches to the IO
 * dispatcher, makes a single call and returns the API's result unchanged on success. If anything
 * is thrown, the method builds a ResponseResult with code -1 and a message instead of rethrowing,
 * so callers check the returned code rather than catching. The methods share no state and need no
 * call order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.entity.PrepayEntity
import com.zalvalio.hydraulicpressure.entity.RepairorderrewardaddBody
import com.zalvalio.hydraulicpressure.entity.RepairorderrewardaddEntity
import com.zalvalio.hydraulicpressure.entity.RepairuserviewEntity
import com.zalvalio.hydraulicpressure.entity.StateEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first read rather than at construction, so
     * creating the view model does not touch the repository.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.getDataRepository()
    }

    suspend fun repairorderrewardadd(body: RepairorderrewardaddBody): ResponseResult<RepairorderrewardaddEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            // Catching Throwable means this function returns normally on every failure, and a code
            // of -1 is the only failure signal the caller gets.
            try {
                HttpUtils.tocApi.repairorderrewardadd(body)
            } catch (e: Throwable) {
                // Branch order matters because ConnectException is a subclass of SocketException.
                // If the SocketException branch came first, a refused connection would get the
                // service-error message instead of the network one. SocketTimeoutException is not
                // a SocketException, so its branch is still reached.
                when (e) {
                    is UnknownHostException -> {
                        // An unresolvable host and a refused connection produce the same message.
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
                        // This is the fallback for anything not matched above. It uses the
                        // exception's message, or its toString when the message is null; for
                        // example, a bare IllegalStateException yields just its class name.
                        ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }

    /**
     * Uses the same IO dispatch and failure mapping as repairorderrewardadd, with dictType passed
     * through unchanged.
     */
    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.getDictList(dictType)
            } catch (e: Throwable) {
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

    /**
     * Both codes go to the API exactly as given, with no local checks, so an empty value is
     * decided by the server's response.
     */
    suspend fun repairorderrewardprepay(
        rewCode: String,
        payType: String
    ): ResponseResult<PrepayEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.repairorderrewardprepay(rewCode, payType)
            } catch (e: Throwable) {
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

    /**
     * Takes only rewCode and uses the same mapping, so a timeout here returns code -1 with the
     * timeout message rather than throwing.
     */
    suspend fun repairorderrewardstatus(rewCode: String): ResponseResult<StateEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.repairorderrewardstatus(rewCode)
            } catch (e: Throwable) {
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

    /**
     * The coordinates are strings, so the caller formats them; they are passed through unconverted
     * alongside userCode.
     */
    suspend fun repairuserview(
        userCode: String,
        gpsX: String,
        gpsY: String
    ): ResponseResult<RepairuserviewEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.repairuserview(userCode, gpsX, gpsY)
            } catch (e: Throwable) {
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
