package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.RegisterBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Registration: the SMS code, the account, and the stored role that picks the main screen after.
 */
class RegisterViewModel(application: Application) : BaseViewModel(application) {

    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /** Blocking: called on the disk executor. */
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()

    suspend fun smsSendByAli(phoneNumber: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) } }

    suspend fun register(body: RegisterBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.register(body) } }
}
