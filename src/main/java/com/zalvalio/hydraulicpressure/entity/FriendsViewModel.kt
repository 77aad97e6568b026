/*
 * Each method is a suspend wrapper that moves one tocApi request onto Dispatchers.IO with
 * withContext, runs it inside apiCall, and returns the ResponseResult that apiCall yields. The
 * methods share no state, so they can be called in any order, but only from a coroutine.
 */
package com.zalvalio.hydraulicpressure.entity

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.viewmodel.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Followers, following and follow/unfollow (MyFansAct, MyFollowingAct, DlsAct), my referrals (FriendsAct), and marking
 * a chat read (ChatAct).
 */
class FriendsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * fansList and concernList pass their paging arguments through unchanged and both decode into
     * FanslistEntity.DataDTO, so one list type serves both lists.
     */
    suspend fun fansList(pageNum: Int, pageSize: Int): ResponseResult<FanslistEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.fansList(pageNum, pageSize) } }

    suspend fun concernList(pageNum: Int, pageSize: Int): ResponseResult<FanslistEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.concernList(pageNum, pageSize) } }

    /**
     * concern and updatestatus type their result as Any, so a caller gets the ResponseResult
     * wrapper but no typed payload.
     */
    suspend fun concern(userCode: String): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.concern(userCode) } }

    suspend fun updatestatus(tos: String): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.updatestatus(tos) } }

    suspend fun pagelist(pageNum: Int, pageSize: Int): ResponseResult<PagelistEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.pagelist(pageNum, pageSize) } }
}
