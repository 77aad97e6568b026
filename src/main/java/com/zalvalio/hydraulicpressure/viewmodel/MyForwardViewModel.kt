/*
 * Two stateless suspend reads on Dispatchers.IO inside apiCall: a paged notice list and the
 * profile.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.MongolistEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The forward, like and collect notices (MyForwardAct, MyLikeAct, MyCollectAct): type "fav", "like" or "collect".
 */
class MyForwardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One endpoint serves all three notice lists, and the type string picks which one. Page number
     * comes before page size.
     */
    suspend fun mongoList2(pageNum: Int, pageSize: Int, type: String): ResponseResult<MongolistEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.mongoList2(pageNum, pageSize, type) } }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }
}
