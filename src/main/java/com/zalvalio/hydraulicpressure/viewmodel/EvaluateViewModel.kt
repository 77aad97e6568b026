/*
 * Three stateless suspend wrappers over tocApi, each run on Dispatchers.IO inside apiCall. Each
 * returns whatever apiCall yields for its endpoint.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.entity.OrderreviewAddBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rating a master after a repair, and the master's reviews.
 */
class EvaluateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * gpsX and gpsY are the caller's position as strings, sent unchanged.
     */
    suspend fun repairuserview(userCode: String, gpsX: String, gpsY: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.repairuserview(userCode, gpsX, gpsY) } }

    suspend fun orderreviewadd(body: OrderreviewAddBody) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.orderreviewadd(body) } }

    /**
     * Page number comes before page size here, the reverse of ConversationViewModel.friendlist.
     */
    suspend fun masterlist(pageNum: Int, pageSize: Int, userCode: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.masterlist(pageNum, pageSize, userCode) } }
}
