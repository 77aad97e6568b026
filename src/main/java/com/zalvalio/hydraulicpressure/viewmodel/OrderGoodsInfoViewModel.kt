package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.KdsearchByOrderCodeEntity
import com.zalvalio.hydraulicpressure.entity.PointsOrdersInfoEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One points-exchange order and its parcel tracking.
 */
class OrderGoodsInfoViewModel(application: Application) : BaseViewModel(application) {

    /** The order's detail (api pointsordersview); the screen asks for it by this name. */
    suspend fun pointsorders(id: String): ResponseResult<PointsOrdersInfoEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.pointsordersview(id) } }

    suspend fun kdsearchByOrderCode(orderno: String): ResponseResult<KdsearchByOrderCodeEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.kdsearchByOrderCode(orderno) } }
}
