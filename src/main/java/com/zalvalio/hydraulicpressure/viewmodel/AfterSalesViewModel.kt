package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.RefundOrderBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's after-sales request for an order.
 */
class AfterSalesViewModel(application: Application) : BaseViewModel(application) {

    /** The endpoint is an Rx one: its reply is awaited on IO and kept as code and msg. */
    suspend fun refundOrder(body: RefundOrderBody) = withContext(Dispatchers.IO) {
        apiCall {
            val reply = try {
                HttpUtils.tocApi.refundOrder(body).blockingFirst()
            } catch (e: RuntimeException) {
                throw e.cause ?: e
            }
            ResponseResult<Any>(reply.code, reply.msg ?: "")
        }
    }
}
