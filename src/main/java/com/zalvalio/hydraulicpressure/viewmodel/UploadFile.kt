package com.zalvalio.hydraulicpressure.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the file at path as form field "file" to filetoAliyunOSS and posts the reply to live; a
 * failure is posted as code -1 with the message apiCall gives it.
 */
fun uploadFile(path: String, live: MutableLiveData<UploadFileEntity>) {
    val file = File(path)
    val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
    HttpUtils.tocApi.filetoAliyunOSS(part).subscribeOn(Schedulers.io()).subscribe({ live.postValue(it) }, { e ->
        live.postValue(UploadFileEntity().apply { code = -1; msg = runBlocking { apiCall<Any> { throw e }.msg } })
    })
}
