/*
 * Mixes two styles: suspend calls on Dispatchers.IO that return apiCall's result directly, and a
 * photo upload that runs in viewModelScope and reports through a LiveData. uploadfile starts the
 * shared uploadFileTo helper, which sets uploadFileEntityLiveData when the request ends. A screen
 * therefore has to observe that LiveData to learn each upload's result; the other calls keep no
 * state and may run in any order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.entity.MasterorderfinishBody
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The master's order detail: view, grab, edit (arrived, photos), finish and cancel; also the
 * profile and master application status read by the success screens.
 */
class MasterOrderInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Private and mutable, so only uploadFileTo, started from uploadfile, can set it. It holds
     * only the latest reply, so after two quick uploads an observer that attaches late sees only
     * the second.
     */
    private val uploadFileEntityLiveData = MutableLiveData<UploadFileEntity>()

    /**
     * A read-only view for screens; a new observer at once receives the last upload's reply, if
     * there is one.
     */
    fun getUploadFileEntityLiveData(): LiveData<UploadFileEntity> = uploadFileEntityLiveData

    /** Uploads one photo; the reply arrives through getUploadFileEntityLiveData. */
    fun uploadfile(path: String) = viewModelScope.uploadFileTo(path, uploadFileEntityLiveData)

    /**
     * The order code plus the caller's position as strings, all sent unchanged.
     */
    suspend fun masterorderview(orderCode: String, gpsX: String, gpsY: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.masterorderview(orderCode, gpsX, gpsY) } }

    suspend fun orderrob(orderCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.orderrob(orderCode) } }

    suspend fun orderedit(body: OrdereditBody) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.orderedit(body) } }

    suspend fun masterorderfinish(orderCode: String, orderMsgWorked: String) = withContext(Dispatchers.IO) {
        // Builds the MasterorderfinishBody from the two strings so callers need not construct it.
        // orderMsgWorked is copied without any check.
        apiCall { HttpUtils.tocApi.masterorderfinish(MasterorderfinishBody().apply { this.orderCode = orderCode; this.orderMsgWorked = orderMsgWorked }) }
    }

    /**
     * Cancels by order code alone, with no confirmation or state change here.
     */
    suspend fun masterordercancel(orderCode: String) = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.masterordercancel(orderCode) } }

    suspend fun personalInfo() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    suspend fun scFrameUserVipApplyview(applyType: String) =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.scFrameUserVipApplyview(applyType) } }
}
