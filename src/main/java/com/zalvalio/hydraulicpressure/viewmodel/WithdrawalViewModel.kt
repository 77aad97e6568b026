/*
 * Mixes one Rx-backed LiveData with suspend calls. The account LiveData starts its request the
 * first time it is read, and replies are posted from an Rx io thread. The other calls are suspend
 * functions on Dispatchers.IO inside apiCall, which return their ResponseResult to the calling
 * coroutine. No state ties the calls together.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.AccountEntity
import com.zalvalio.hydraulicpressure.entity.AlipayextractBody
import com.zalvalio.hydraulicpressure.entity.BaseEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.VipTixian2Body
import com.zalvalio.hydraulicpressure.entity.VipTixianEntity
import com.zalvalio.hydraulicpressure.entity.ViewTextEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Withdrawals to WeChat and Alipay: the balance, the rules text and the withdrawal requests.
 */
class WithdrawalViewModel(application: Application) : BaseViewModel(application) {

    /** Replies of the Rx withdrawal request; nothing on these screens sends one. */
    val vipTixianLiveData = MutableLiveData<VipTixianEntity>()

    /** The user's accounts (available balance and deposit), fetched when first asked for. */
    val accountEntityLiveData: MutableLiveData<AccountEntity> by lazy {
        // The subscribe call runs when the lazy block first executes, so the request is sent once
        // per ViewModel. The synchronized default lazy keeps concurrent first reads from sending
        // two. postValue is needed because results arrive on the Rx io thread. On failure, code
        // becomes -1 and msg is the raw exception message, which may be null.
        MutableLiveData<AccountEntity>().also { live ->
            HttpUtils.tocApi.Account1().subscribeOn(Schedulers.io()).subscribe(
                { live.postValue(it) },
                { e -> live.postValue(AccountEntity().apply { code = -1; msg = e.message }) })
        }
    }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.viewText(tCode) } }

    /**
     * The body is sent unchanged, and no amount or balance check happens here. Any comparison
     * against accountEntityLiveData has to be done before calling.
     */
    suspend fun vipTixian4(body: VipTixian2Body): ResponseResult<BaseEntity> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.vipTixian4(body) } }

    /**
     * Same contract as vipTixian4: the body is sent unchanged and the reply data is a BaseEntity.
     */
    suspend fun alipayextract(body: AlipayextractBody): ResponseResult<BaseEntity> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.alipayextract(body) } }
}
