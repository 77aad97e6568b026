package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * About us, and the fault-report screens' photo upload.
 */
class AboutUsViewModel(application: Application) : BaseViewModel(application) {

    /** Uploads the file at path (form field "file"); data.url is the stored file. */
    suspend fun uploadfile(path: String) = withContext(Dispatchers.IO) {
        val file = File(path)
        apiCall { HttpUtils.tocFileApi.filetoAliyunOSS2(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))) }
    }
}
