/*
 * Backs the application screens. Each suspend call moves to the IO dispatcher and is wrapped by
 * apiCall, so a network failure returns code -1 with a message instead of throwing. Photo uploads
 * work differently: they run on viewModelScope, and their results are posted to a LiveData rather
 * than returned.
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

/**
 * Applications (applyType "0" real name, "1" master, "2" agent): their status, the form with its
 * ID photos, the agent dashboard and the agreement text.
 */
class AuthenticationViewModel(application: Application) : BaseViewModel(application) {

    /** Each finished upload; code 0 carries data.url. */
    val uploadFileEntityLiveData = MutableLiveData<UploadFileEntity>()

    /**
     * Passes the path and the LiveData to uploadFileTo on viewModelScope; callers observe
     * uploadFileEntityLiveData for the outcome, since nothing useful is returned here.
     */
    fun uploadfile(path: String) = viewModelScope.uploadFileTo(path, uploadFileEntityLiveData)

    /**
     * applyType picks which application's status is fetched, using the codes "0", "1" and "2".
     */
    suspend fun scFrameUserVipApplyview(applyType: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.scFrameUserVipApplyview(applyType) } }

    suspend fun UserVipApplySave(body: UserVipApplySaveBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.UserVipApplySave(body) } }

    suspend fun scFrameUserVipApplyindex() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.scFrameUserVipApplyindex() } }

    suspend fun personalInfo() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    suspend fun viewText(tCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.viewText(tCode) } }
}
