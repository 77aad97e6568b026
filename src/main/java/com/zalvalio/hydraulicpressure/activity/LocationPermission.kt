/*
 * Passes the order's GPS X and Y to the order screen's navigation once the permission check calls
 * location().
 */
package com.zalvalio.hydraulicpressure.activity

import cn.pk.mylibrary.util.permissionType

import com.zalvalio.hydraulicpressure.entity.OrderviewEntity

//地图启动
internal class LocationPermission(
    private val act: MasterOrderInfoAct,
    private val order: OrderviewEntity.DataDTO
) : permissionType {
    override fun location() {
        act.nav(order.orderGpsX, order.orderGpsY)
    }
}
