/*
 * Holds the profile editor's calls and, at top level, the uploadFileTo helper that
 * MasterOrderInfoViewModel also uses. The role read and the profile read and save are suspend
 * calls on Dispatchers.IO. The avatar upload is instead launched in viewModelScope, and its reply
 * lands in uploadFileEntityLiveData for the screen to observe.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.SaveBody
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The profile editor: the stored role, the profile, saving it, and the avatar upload.
 */
class UpdateInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved lazily from MyApplication.instance the first time loadIdentity runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /** Each finished upload; code 0 carries data.url. */
    val uploadFileEntityLiveData = MutableLiveData<UploadFileEntity>()

    /**
     * This version suspends and switches to Dispatchers.IO itself, unlike the blocking
     * loadIdentity in LoginPhoneViewModel and RegisterViewModel, so it can be called from a
     * main-thread coroutine.
     */
    suspend fun loadIdentity() = withContext(Dispatchers.IO) { repository.loadIdentity() }

    suspend fun personalInfo() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    suspend fun save(body: SaveBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.save(body) } }

    /**
     * Returns the launched Job, so a caller can cancel an upload. Clearing the ViewModel also
     * cancels it through viewModelScope.
     */
    fun uploadfile(path: String) = viewModelScope.uploadFileTo(path, uploadFileEntityLiveData)
}

/** Uploads the file at path (form field "file") and posts the reply, or the failure as code -1, to live. */
fun CoroutineScope.uploadFileTo(path: String, live: MutableLiveData<UploadFileEntity>) = launch {
    // File(path) does not check that the file exists. A missing or unreadable file surfaces only
    // when OkHttp writes the body during the request below.
    val file = File(path)
    // The field name and the file's own name go into the part's Content-Disposition, and the media
    // type is fixed whatever the file holds. asRequestBody streams the file when the body is
    // written, instead of reading it into memory first.
    val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
    // Only the request moves to Dispatchers.IO; the coroutine resumes on the scope's dispatcher
    // afterwards.
    val result = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocFileApi.filetoAliyunOSS2(part) } }
    // Assigning value needs the main thread, so the scope passed in must resume on it, as
    // viewModelScope does. code, msg and data are copied across so observers always see an
    // UploadFileEntity.
    live.value = UploadFileEntity().apply { code = result.code; msg = result.msg; data = result.data }
}
