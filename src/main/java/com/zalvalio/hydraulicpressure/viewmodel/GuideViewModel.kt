package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.ViewTextEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The splash and guide screens' local consent record, and the CMS texts of the agreement pages.
 */
class GuideViewModel(application: Application) : BaseViewModel(application) {

    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /** The stored lead consent; state 1 once the user agreed. */
    suspend fun load(): IdentityEntity? = withContext(Dispatchers.IO) { repository.load() }

    /** Stores the lead consent. */
    suspend fun insert(lead: IdentityEntity) = withContext(Dispatchers.IO) { repository.insert(lead) }

    suspend fun loadIdentity(): IdentityEntity? = withContext(Dispatchers.IO) { repository.loadIdentity() }

    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.viewText(tCode) } }
}
