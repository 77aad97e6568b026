/*
 * Uploads a local file as a multipart form part and turns the outcome into a ResponseResult. Both
 * suspend methods build the request body on the caller's thread, then make the network call on
 * Dispatchers.IO. Any thrown error becomes a result with code -1 instead of propagating.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import android.util.Log

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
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

class ReportVideoViewModel(application: Application): BaseViewModel(application) {

    /**
     * Looked up from the application singleton on first access, so MyApplication.instance must be
     * set by then.
     */
    val repository: DataRepository by lazy {
        (MyApplication.instance).dataRepository
    }

    //将文件上传到aliyunOSS  此接口可上传任何文件,包括音频、视频等
    suspend fun uploadfile(path:String): ResponseResult<UploadFileEntity.DataBean>?{
        Log.i("test20","path=$path")
        val file1: File = File(path)
        // The whole file is sent as raw bytes under the form field "file", named after its last
        // path segment. A missing path is not checked here; it fails during the call and lands in
        // the catch below.
        val fileRequestBody1 = RequestBody.create("application/octet-stream".toMediaType(), file1)
        val body1 = MultipartBody.Part.createFormData("file", file1.getName(), fileRequestBody1)
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.getTocFileApi().filetoAliyunOSS2(body1)
                }catch(e: Throwable){
                    // ConnectException is a SocketException subclass, so it must come before that
                    // branch to keep its own message. Other errors use their message, or
                    // toString() when it is null.
                    when(e){
                        is UnknownHostException -> ResponseResult(-1,"网络异常")
                        is ConnectException -> ResponseResult(-1,"网络异常")
                        is SocketException -> ResponseResult(-1,"服务异常")
                        is SocketTimeoutException -> ResponseResult(-1,"响应超时")
                        else -> ResponseResult(-1,e.message ?: e.toString())
                    }
                }
            }
        }
    }

    /**
     * Same upload as uploadfile, but takes a File and goes through getTocApi() instead of
     * getTocFileApi().
     */
    suspend fun filetoAliyunOSS3(file: File): ResponseResult<UploadFileEntity.DataBean>?{
        val fileRequestBody1 = RequestBody.create("application/octet-stream".toMediaType(), file)
        val body1 = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody1)
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().filetoAliyunOSS2(body1)
            }catch(e: Throwable){
                when(e){
                    is UnknownHostException ->ResponseResult(-1,"网络异常")
                    is ConnectException ->ResponseResult(-1,"网络异常")
                    is SocketException ->ResponseResult(-1,"服务异常")
                    is SocketTimeoutException ->ResponseResult(-1,"响应超时")
                    else -> ResponseResult(-1,e.message ?: e.toString())
                }
            }
        }
        }
    }

}
