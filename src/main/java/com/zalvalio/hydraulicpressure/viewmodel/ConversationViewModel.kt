/*
 * Serves the message centre with four stateless suspend reads: one from the shared DataRepository
 * and three tocApi requests wrapped in apiCall. Each call moves to Dispatchers.IO and hands its
 * result back to the calling coroutine. No state is kept between calls, so they may be made in any
 * order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.FriendlistEntity
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The message centre: the stored role, system notices, chats and the signed-in user's profile. */
class ConversationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Looks up MyApplication.instance on every call instead of holding a repository field, so the
     * application object must already exist.
     */
    suspend fun loadIdentity(): IdentityEntity? =
        withContext(Dispatchers.IO) { MyApplication.instance.dataRepository.loadIdentity() }

    /**
     * Page size comes before page index here. noticesystem returns the same
     * FriendlistEntity.DataDTO page type, so chats and notices can share one list model.
     */
    suspend fun friendlist(pagesize: Int, pageindex: Int, msgType: Int, userName: String): ResponseResult<FriendlistEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.friendlist(pagesize, pageindex, msgType, userName) } }

    suspend fun noticesystem(pagesize: Int, pageindex: Int, type: Int): ResponseResult<FriendlistEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.noticesystem(pagesize, pageindex, type) } }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }
}
