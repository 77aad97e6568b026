/*
 * Wraps three remote API calls in suspend functions that run on the IO dispatcher and never throw
 * to the caller. Every failure becomes a ResponseResult with code -1, so callers only check the
 * code and message. Each method calls the API client afresh and shares no state with the others.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.MasterlistEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.RepairuserviewEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkerInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first access, not when the ViewModel is built.
     */
    val repository: DataRepository by lazy { MyApplication.instance.getDataRepository() }

    /**
     * Passes the paging arguments and user code straight through to the API call.
     */
    suspend fun masterlist(pageNum: Int, pageSize: Int, userCode: String): ResponseResult<MasterlistEntity.DataDTO> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.getTocApi().masterlist(pageNum, pageSize, userCode)
        } catch (e: UnknownHostException) {
            ResponseResult(-1, "网络异常")
        } catch (e: ConnectException) {
            ResponseResult(-1, "网络异常")
        } catch (e: SocketException) {
            // ConnectException is a subclass of SocketException, so it must stay in the branch
            // above to keep its own message; this branch gets the remaining socket errors.
            ResponseResult(-1, "服务异常")
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException does not extend SocketException, so it reaches this branch
            // despite coming later.
            ResponseResult(-1, "响应超时")
        } catch (e: Throwable) {
            // Any other error uses its message, or toString() when the message is null.
            ResponseResult(-1, e.message ?: e.toString())
        }
    }

    suspend fun repairuserview(userCode: String, gpsX: String, gpsY: String): ResponseResult<RepairuserviewEntity.DataDTO> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.getTocApi().repairuserview(userCode, gpsX, gpsY)
        } catch (e: UnknownHostException) {
            ResponseResult(-1, "网络异常")
        } catch (e: ConnectException) {
            ResponseResult(-1, "网络异常")
        } catch (e: SocketException) {
            ResponseResult(-1, "服务异常")
        } catch (e: SocketTimeoutException) {
            ResponseResult(-1, "响应超时")
        } catch (e: Throwable) {
            ResponseResult(-1, e.message ?: e.toString())
        }
    }

    /**
     * Takes no arguments and uses the same error mapping as the other two calls.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.getTocApi().personalInfo()
        } catch (e: UnknownHostException) {
            ResponseResult(-1, "网络异常")
        } catch (e: ConnectException) {
            ResponseResult(-1, "网络异常")
        } catch (e: SocketException) {
            ResponseResult(-1, "服务异常")
        } catch (e: SocketTimeoutException) {
            ResponseResult(-1, "响应超时")
        } catch (e: Throwable) {
            ResponseResult(-1, e.message ?: e.toString())
        }
    }
}
