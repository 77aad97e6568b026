/*
 * Wraps four remote calls (two multipart file uploads, a record submit and a dictionary lookup),
 * each run on the IO dispatcher so they can be called from the main thread. Every call turns any
 * thrown exception into a ResponseResult with code -1 and a message, so callers check the result
 * instead of catching. The uploads build an octet-stream multipart part named "file" from a local
 * file before switching threads. The methods share no mutable state and need no call order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import android.util.Log

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.entity.TiktokinfoaddBody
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
import okhttp3.RequestBody.Companion.asRequestBody

class ReportVideoEditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first access, so MyApplication.instance must
     * already be set when this property is first read.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Uploads the file at path through the file API client; a path such as "/sdcard/a.mp4" becomes
     * form part "file" with file name "a.mp4".
     */
    suspend fun uploadfile(path: String): ResponseResult<UploadFileEntity.DataBean> {
        Log.i("test20", "path=" + path)
        val file = File(path)
        // OkHttp reads the file only when the request body is written, so a missing or unreadable
        // file fails inside the try below and lands in the else branch with its own message.
        val fileRequestBody = file.asRequestBody("application/octet-stream".toMediaType())
        var body = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocFileApi().filetoAliyunOSS2(body)
            } catch (e: Throwable) {
                // ConnectException is a subclass of SocketException, so its branch must stay above
                // the SocketException one to give the network message instead of the service
                // message; SocketTimeoutException is not a SocketException, so its position does
                // not affect that.
                when (e) {
                    // 自定义网络异常
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    // 自定义网络异常
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    // 自定义服务异常
                    is SocketException -> ResponseResult(-1, "服务异常")
                    // 自定义超时异常
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    // 其他异常直接返回异常信息
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }


    /**
     * Submits the body through the general API client and returns the server result unchanged, or
     * -1 with a message on any exception.
     */
    suspend fun tiktokinfoadd(body: TiktokinfoaddBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().tiktokinfoadd(body)
            } catch (e: Throwable) {
                when (e) {
                    // 自定义网络异常
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    // 自定义网络异常
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    // 自定义服务异常
                    is SocketException -> ResponseResult(-1, "服务异常")
                    // 自定义超时异常
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    // 其他异常直接返回异常信息
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }


    /**
     * Fetches dictionary entries for dictType, with the same exception-to-result mapping as the
     * other calls.
     */
    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> {
        // 将数据交给 Model 层获取处理，返回获取的结果
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().getDictList(dictType)
            } catch (e: Throwable) {
                when (e) {
                    // 自定义网络异常
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    // 自定义网络异常
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    // 自定义服务异常
                    is SocketException -> ResponseResult(-1, "服务异常")
                    // 自定义超时异常
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    // 其他异常直接返回异常信息
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }

        }
    }


    /**
     * Builds the same multipart part as uploadfile but takes a File directly and sends it through
     * getTocApi rather than getTocFileApi.
     */
    suspend fun filetoAliyunOSS3(file:File): ResponseResult<UploadFileEntity.DataBean> {
        val fileRequestBody = file.asRequestBody("application/octet-stream".toMediaType())
        var body = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.getTocApi().filetoAliyunOSS2(body)
            } catch (e: Throwable) {
                // An exception with a null message falls back to toString, so the result always
                // carries a non-null message.
                when (e) {
                    // 自定义网络异常
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    // 自定义网络异常
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    // 自定义服务异常
                    is SocketException -> ResponseResult(-1, "服务异常")
                    // 自定义超时异常
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    // 其他异常直接返回异常信息
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }
}
