/*
 * Drives the master application form. Photo uploads run on viewModelScope and report through a
 * LiveData. The profile and save calls are suspend functions that switch to IO, and apiCall turns
 * failures into code -1 results.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The master application: photo uploads, the prefilled mobile, and the application itself. */
class BecomingMasterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives one UploadFileEntity for each finished photo upload, in the order the uploads
     * finish.
     */
    val uploadFileEntityLiveData = MutableLiveData<UploadFileEntity>()

    /** Uploads one photo; the reply arrives through uploadFileEntityLiveData. */
    fun uploadfile(path: String) = viewModelScope.uploadFileTo(path, uploadFileEntityLiveData)

    /**
     * Fetches the user's profile so the form can fill in the mobile number.
     */
    suspend fun personalInfo() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    /**
     * Submits the filled form to the same endpoint the authentication screens use.
     */
    suspend fun UserVipApplySave(body: UserVipApplySaveBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.UserVipApplySave(body) } }
}
