package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.BaseEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.SignSaveBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Daily sign-in: the days signed in a month, today's sign-in and the points it gives.
 */
class SignInViewModel(application: Application) : BaseViewModel(application) {

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    /** The days of monthDate ("yyyy-MM") the user signed in on. */
    suspend fun viewMonthSignInfo(monthDate: String): ResponseResult<List<Int>> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.viewMonthSignInfo(monthDate) } }

    suspend fun userSignSave(): ResponseResult<BaseEntity> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.userSignSave(SignSaveBody()) } }
}
