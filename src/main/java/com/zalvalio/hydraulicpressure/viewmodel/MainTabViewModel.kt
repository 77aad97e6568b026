/*
 * Gathers every tocApi call the main role tabs use into one stateless class. Each method moves to
 * Dispatchers.IO and returns apiCall's result for its endpoint. Several of them (noticeisUnread,
 * updateGPS, orderrob, scFrameUserVipApplyview) repeat wrappers in FindViewModel, PushViewModel
 * and MasterOrderInfoViewModel. A change to one of those endpoints' parameters has to be made in
 * each copy.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.entity.CommentaddBody
import com.zalvalio.hydraulicpressure.entity.CommentreplyBody
import com.zalvalio.hydraulicpressure.entity.FavaddBody
import com.zalvalio.hydraulicpressure.entity.MasterorderlistBody
import com.zalvalio.hydraulicpressure.entity.TiktokinfolistBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The main tabs: the user's home, the master's open orders nearby, and the sharer's video feed.
 */
class MainTabViewModel(application: Application) : BaseViewModel(application) {

    suspend fun personalInfo() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    suspend fun noticeisUnread() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.noticeisUnread() } }

    /**
     * applyType is passed through as the only argument; the same wrapper exists in
     * MasterOrderInfoViewModel and PushViewModel.
     */
    suspend fun scFrameUserVipApplyview(applyType: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.scFrameUserVipApplyview(applyType) } }

    suspend fun updateGPS(gpsX: String, gpsY: String, areaCode: String, address: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.updateGPS(gpsX, gpsY, areaCode, address) } }

    /**
     * Takes the MasterorderlistBody as built by the screen; PushViewModel sends the same body type
     * to masterorderlist2.
     */
    suspend fun masterorderlist(body: MasterorderlistBody) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.masterorderlist(body) } }

    /**
     * Grabs an order by its code alone. Nothing here reloads masterorderlist afterwards, so
     * refreshing the list is left to the caller.
     */
    suspend fun orderrob(orderCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.orderrob(orderCode) } }

    suspend fun tiktokinfolist(body: TiktokinfolistBody) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.tiktokinfolist(body) } }

    /**
     * likeadd and collectadd take only the video code. The ViewModel keeps no like or collect
     * state, so any toggling or count shown comes from the screen and the reply.
     */
    suspend fun likeadd(tiktokCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.likeadd(tiktokCode) } }

    suspend fun collectadd(tiktokCode: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.collectadd(tiktokCode) } }

    suspend fun favadd(body: FavaddBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.favadd(body) } }

    /**
     * Follows a user by userCode; no follow state is stored here.
     */
    suspend fun concern(userCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.concern(userCode) } }

    /**
     * Page number comes first, then page size, then the video whose comments are listed.
     */
    suspend fun commentlist(pageNum: Int, pageSize: Int, tiktokCode: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.commentlist(pageNum, pageSize, tiktokCode) } }

    /**
     * commentadd and commentreply take separate body types, each sent unchanged.
     */
    suspend fun commentadd(body: CommentaddBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.commentadd(body) } }

    suspend fun commentreply(body: CommentreplyBody) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.commentreply(body) } }
}
