package com.zalvalio.hydraulicpressure.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Runs one API call; a failure comes back as code -1 with the message the ViewModels give it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> apiCall(call: suspend () -> ResponseResult<out T>): ResponseResult<T> =
    try {
        call() as ResponseResult<T>
    } catch (e: Throwable) {
        when (e) {
            is UnknownHostException -> ResponseResult(-1, "网络异常")
            is ConnectException -> ResponseResult(-1, "网络异常")
            is SocketException -> ResponseResult(-1, "服务异常")
            is SocketTimeoutException -> ResponseResult(-1, "响应超时")
            else -> ResponseResult(-1, e.message ?: e.toString())
        }
    }
