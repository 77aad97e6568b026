/*
 * Stateless suspend wrappers over tocApi, each run on Dispatchers.IO inside apiCall. orderrob,
 * updateGPS, noticeisUnread and scFrameUserVipApplyview repeat wrappers found in MainTabViewModel
 * and elsewhere.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.entity.MasterorderlistBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Orders pushed to the master: the list, accept (rob) or refuse, the position report. */
class PushViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Takes the same MasterorderlistBody as MainTabViewModel.masterorderlist but calls the
     * masterorderlist2 endpoint.
     */
    suspend fun masterorderlist2(body: MasterorderlistBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.masterorderlist2(body) } }

    /**
     * orderrob and orderrefuse each take the order code alone. Nothing here reloads
     * masterorderlist2 afterwards, so the list refresh is the caller's job.
     */
    suspend fun orderrob(orderCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.orderrob(orderCode) } }

    suspend fun orderrefuse(orderCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.orderrefuse(orderCode) } }

    suspend fun updateGPS(gpsX: String, gpsY: String, areaCode: String, address: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.updateGPS(gpsX, gpsY, areaCode, address) } }

    suspend fun noticeisUnread() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.noticeisUnread() } }

    suspend fun scFrameUserVipApplyview(applyType: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.scFrameUserVipApplyview(applyType) } }
}
