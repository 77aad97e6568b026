/*
 * Gives the "mine" screen suspend functions that fetch profile-related data: identity, a system
 * key-value lookup, personal info, unread notices, a VIP application view, follow and fan lists,
 * linked third-party accounts, and logoff. Each one moves its work to Dispatchers.IO through
 * withContext, so callers can start it from the main thread. Identity comes from the shared
 * DataRepository, and every other function wraps a HttpUtils.tocApi call in apiCall and returns a
 * ResponseResult.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.AccountList
import com.zalvalio.hydraulicpressure.entity.FanslistEntity
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.LogoffBody
import com.zalvalio.hydraulicpressure.entity.NoticeisUnreadEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyviewEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The lazy delegate reads MyApplication.instance on first access only, and later calls reuse
     * that same repository.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Unlike the other functions, this one returns the entity directly without apiCall, so any
     * exception from the repository propagates to the caller through withContext.
     */
    suspend fun loadIdentity(): IdentityEntity =
        withContext(Dispatchers.IO) {
            repository.loadIdentity()
        }
    suspend fun getSysKeyValue(word: String): ResponseResult<String> {
        return withContext(Dispatchers.IO) {
            // The word is passed unchanged to getSysKeyValue1.
            apiCall { HttpUtils.tocApi.getSysKeyValue1(word) }
        }
    }
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean?> {
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.personalInfo() }
        }
    }
    suspend fun noticeisUnread(): ResponseResult<NoticeisUnreadEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.noticeisUnread() }
        }
    }
    suspend fun scFrameUserVipApplyview(applyType:String): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.scFrameUserVipApplyview(applyType) }
        }
    }
    //关注列表
    suspend fun concernList(pageNum:Int,pageSize:Int): ResponseResult<FanslistEntity.DataDTO> {
        // pageNum and pageSize are forwarded as given, with no range check here.
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.concernList(pageNum,pageSize) }
        }
    }
    //粉丝列表
    suspend fun fansList(pageNum:Int,pageSize:Int): ResponseResult<FanslistEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.fansList(pageNum,pageSize) }
        }
    }
    //第三方账号列表
    suspend fun accountList(): ResponseResult<AccountList?> {
        return withContext(Dispatchers.IO) {
            apiCall { HttpUtils.tocApi.accountList() }
        }
    }

    //注销
    suspend fun logoff( body:LogoffBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            // Only body.phoneNumber reaches the API call.
            apiCall { HttpUtils.tocApi.logoff(body.phoneNumber) }
        }
    }
}
