/*
 * Stateless suspend wrappers over tocApi, each run on Dispatchers.IO inside apiCall.
 * noticeisUnread and updateGPS call the same endpoints as MainTabViewModel and PushViewModel.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.entity.RepairuserlistBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's "find a master" tab: masters nearby, the unread-message dot and the position report.
 */
class FindViewModel(application: Application) : BaseViewModel(application) {

    suspend fun repairuserlist(body: RepairuserlistBody) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.repairuserlist(body) } }

    suspend fun noticeisUnread() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.noticeisUnread() } }

    /**
     * Nothing here reads the device location, so the caller supplies all four values, which are
     * sent as given.
     */
    suspend fun updateGPS(gpsX: String, gpsY: String, areaCode: String, address: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.updateGPS(gpsX, gpsY, areaCode, address) } }
}
