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
 * The three main screens: the role they store on open, and the profile their chat socket is opened with.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /** Blocking: the main screens call it on the disk executor. */
    fun insertIdentity(identityEntity: IdentityEntity) = repository.insertIdentity(identityEntity)

    suspend fun personalInfo() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }
}
