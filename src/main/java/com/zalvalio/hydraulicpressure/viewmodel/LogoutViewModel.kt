/*
 * Loads a dictionary list by type and sends one of two complaint requests. Each is a suspend call
 * on Dispatchers.IO that returns apiCall's ResponseResult, and no state is kept.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.ComplainaddBody
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ReportAct: the report causes, and the report of a video (videocomplain) or of a user (complainadd).
 */
class LogoutViewModel(application: Application) : BaseViewModel(application) {

    /**
     * dictType is passed through as given; the list comes back as the ResponseResult's data.
     */
    suspend fun getDictList(dictType: String): ResponseResult<List<DictListEntity.DataBean>> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.getDictList(dictType) } }

    /**
     * videocomplain and complainadd take the same ComplainaddBody, so the screen fills one body
     * and picks the endpoint. Both replies are typed Any, so only code and msg are useful.
     */
    suspend fun videocomplain(body: ComplainaddBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.videocomplain(body) } }

    suspend fun complainadd(body: ComplainaddBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.complainadd(body) } }
}
