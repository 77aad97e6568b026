/*
 * One local read of the stored role from the shared DataRepository, and three after-sales network
 * calls. All four run on Dispatchers.IO and keep no state between calls.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The after-sales detail of an order: its log, and the master's refund or refusal.
 */
class RefundInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved lazily, once per ViewModel, from MyApplication.instance on first use by
     * loadIdentity.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /** The stored role (1 user, 2 master). */
    suspend fun loadIdentity(): IdentityEntity? = withContext(Dispatchers.IO) { repository.loadIdentity() }

    /**
     * Keyed by the order code, while the two actions below take a refund code instead.
     */
    suspend fun orderaftersaleview(orderCode: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.orderaftersaleview(orderCode) } }

    /**
     * cause is sent as given, with no length or emptiness check here.
     */
    suspend fun ordernoRefund(refundCode: String, cause: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.ordernoRefund(refundCode, cause) } }

    /**
     * The method is named after its first parameter. refundMoney is a string sent unchanged, so
     * formatting and range checks stay with the caller.
     */
    suspend fun refundCode(refundCode: String, refundMoney: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.refundCode(refundCode, refundMoney) } }
}
