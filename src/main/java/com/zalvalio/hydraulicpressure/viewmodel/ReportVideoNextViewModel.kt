/*
 * Fetches a music list and uploads a local file as a multipart request, both on the IO dispatcher.
 * Upload failures come back as a ResponseResult with code -1 and a message instead of being
 * thrown, while list failures are not caught and reach the caller.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import android.util.Log

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.MusicEntity
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReportVideoNextViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first access, not at construction.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    suspend fun musiclist(): ResponseResult<MusicEntity.DataDTO> = withContext(Dispatchers.IO) {
        // Called with the fixed arguments 1 and 200.
        val body = HttpUtils.tocApi.musiclist(1,200)
        body
    }

    suspend fun uploadfile(path: String): ResponseResult<UploadFileEntity.DataBean> {
        Log.i("test20","path=$path")
        val file = File(path)
        // The file is not checked for existence here, and its bytes are read only when the request
        // is sent, inside the try below.
        val requestBody: RequestBody = file.asRequestBody("application/octet-stream".toMediaType())
        // Multipart form field "file" carrying the raw file content
        val requestFile = MultipartBody.Part.createFormData("file", file.name, requestBody)
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocFileApi.filetoAliyunOSS2(
                        requestFile
                    )
                } catch (e: Throwable) {
                    // ConnectException is a subclass of SocketException, so it must be matched
                    // first to keep its own message. Any other error uses its message, or toString
                    // when the message is null.
                    when (e) {
                        is UnknownHostException -> ResponseResult<UploadFileEntity.DataBean>(-1, "网络异常")
                        is ConnectException -> ResponseResult<UploadFileEntity.DataBean>(-1, "网络异常")
                        is SocketException -> ResponseResult<UploadFileEntity.DataBean>(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult<UploadFileEntity.DataBean>(-1, "响应超时")
                        else -> ResponseResult<UploadFileEntity.DataBean>(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }
}
