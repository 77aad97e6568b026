/*
 * Settings calls: one blocking delete from the shared DataRepository, and suspend network calls on
 * Dispatchers.IO inside apiCall. Because delIdentity does not switch threads itself, its caller
 * must already be off the main thread. The network calls keep no state.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.FrameConfigsaveBody
import com.zalvalio.hydraulicpressure.entity.ModPsw2Body
import com.zalvalio.hydraulicpressure.entity.SignOffBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Settings and the account screens it opens: the notification switch, logout, account deletion,
 * changing the phone number and the password.
 */
class SettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Looked up lazily from MyApplication.instance on first use, so merely creating the ViewModel
     * does not touch the repository.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /** Blocking: called on the disk executor at logout. */
    fun delIdentity() = repository.delIdentity()

    /**
     * frameConfigview2 takes no arguments. frameConfigsave sends the whole FrameConfigsaveBody as
     * given.
     */
    suspend fun frameConfigview2() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.frameConfigview2() } }

    suspend fun frameConfigsave(body: FrameConfigsaveBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.frameConfigsave(body) } }

    /**
     * The same SMS endpoint as LoginPhoneViewModel and RegisterViewModel.
     */
    suspend fun smsSendByAli(phoneNumber: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) } }

    /**
     * signOff and modPhoneNumber take the same SignOffBody, and only the endpoint differs. A field
     * added to that body therefore goes to both requests.
     */
    suspend fun signOff(body: SignOffBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.signOff(body) } }

    suspend fun modPhoneNumber(body: SignOffBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.modPhoneNumber(body) } }

    suspend fun modPsw2(body: ModPsw2Body) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.modPsw2(body) } }
}
