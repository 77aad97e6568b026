/*
 * Wraps each sign-in endpoint of tocApi as a suspend call on Dispatchers.IO inside apiCall, plus
 * one blocking read of the stored role from the shared DataRepository. No state is held between
 * calls, so the screens keep any ordering between them.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.BindPhoneNumberBody
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.LoginByPhoneBody
import com.zalvalio.hydraulicpressure.entity.LoginUserBody
import com.zalvalio.hydraulicpressure.entity.TiktokloginBody
import com.zalvalio.hydraulicpressure.entity.UpdatePasswordBody
import com.zalvalio.hydraulicpressure.entity.WechatloginBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sign-in screens: SMS code, password and third-party logins, binding a phone after a
 * third-party login, and resetting a forgotten password.
 */
class LoginPhoneViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The lazy delegate defers the MyApplication.instance lookup to first use, and the default
     * synchronized lazy resolves it once per ViewModel.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /** Blocking: called on the disk executor to pick the main screen of the stored role. */
    fun loadIdentity(): IdentityEntity? = repository.loadIdentity()

    /**
     * The tocApi method is getSysKeyValue1; the wrapper drops the suffix, so search for the api
     * name when tracing it.
     */
    suspend fun getSysKeyValue(word: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.getSysKeyValue1(word) } }

    /**
     * The same SMS endpoint is also wrapped by RegisterViewModel and SettingViewModel.
     */
    suspend fun smsSendByAli(phoneNumber: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) } }

    suspend fun loginByPhone(body: LoginByPhoneBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.loginByPhone(body) } }

    suspend fun userlogin(body: LoginUserBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.userlogin(body) } }

    suspend fun wechatlogin(body: WechatloginBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.wechatlogin(body) } }

    /**
     * qqlogin reuses WechatloginBody, so the WeChat and QQ logins send one request shape;
     * tiktoklogin has its own body type.
     */
    suspend fun qqlogin(body: WechatloginBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.qqlogin(body) } }

    suspend fun tiktoklogin(body: TiktokloginBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.tiktoklogin(body) } }

    suspend fun bindPhoneNumber(body: BindPhoneNumberBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.bindPhoneNumber(body) } }

    /**
     * This is a different endpoint from SettingViewModel.modPsw2, and it takes its own
     * UpdatePasswordBody.
     */
    suspend fun updatePassword(body: UpdatePasswordBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.updatePassword(body) } }
}
