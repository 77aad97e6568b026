/*
 * Two stateless suspend calls on Dispatchers.IO inside apiCall, for the points orders list and
 * confirming receipt of an order.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.BaseEntity
import com.zalvalio.hydraulicpressure.entity.PointsordersEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The points-exchange orders by status, and confirming receipt of one.
 */
class MyIntegralOrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * orderStatus and key are strings passed through unchanged; the ViewModel adds no filtering of
     * its own.
     */
    suspend fun pointsorders(pageNum: Int, pageSize: Int, orderStatus: String, key: String): ResponseResult<PointsordersEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.pointsorders(pageNum, pageSize, orderStatus, key) } }

    /**
     * The data is a BaseEntity, which carries its own code and msg inside the outer
     * ResponseResult's code and msg.
     */
    suspend fun pointsordersfinsh(orderCode: String): ResponseResult<BaseEntity> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.pointsordersfinsh(orderCode) } }
}
