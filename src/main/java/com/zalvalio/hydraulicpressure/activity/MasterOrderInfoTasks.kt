package com.zalvalio.hydraulicpressure.activity

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.youth.banner.listener.OnPageChangeListener
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil

/**
 * The first fix stores the position (GpsX latitude, GpsY longitude, as MasterOrderSuccessAct does)
 * and loads the order that onResume could not load without it; later fixes only update it.
 */
fun initLocationSuccess(location: AMapLocation, act: MasterOrderInfoAct) {
    val first = TextUtils.isEmpty(NetworkUtil.GpsX) || TextUtils.isEmpty(NetworkUtil.GpsY)
    NetworkUtil.GpsX = location.latitude.toString()
    NetworkUtil.GpsY = location.longitude.toString()
    act.dismissProgress()
    if (first) act.orderview()
}

/** Without a position the order can't be loaded: the client stops and the user is told. */
fun initLocationFailure(act: MasterOrderInfoAct) {
    act.mLocationClient?.stopLocation()
    act.dismissProgress()
    act.toasterr("定位获取失败，请检查网络连接和定位权限后重试。")
}

/** Drives from the fresh position to the order; coordinates that are not numbers stop with a toast. */
fun navOnLocationSuccess(act: MasterOrderInfoAct, gGpsX: String, gGpsY: String) {
    val x = gGpsX.toDoubleOrNull()
    val y = gGpsY.toDoubleOrNull()
    if (x == null || y == null) {
        act.toasterr("位置不存在")
        return
    }
    act.aMapHelper?.driveNavi(
        act.convertToLatLng(NetworkUtil.GpsY.toDouble(), NetworkUtil.GpsX.toDouble()),
        act.convertToLatLng(x, y)
    )
}

fun navOnLocationFailure(act: MasterOrderInfoAct) {
    act.dismissProgress()
    act.toasterr("定位获取失败，请检查网络连接和定位权限后重试。")
}

fun bannerPageChangeListener() = object : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}

/** Cancels the accepted job; on success the popup closes and the order reloads. */
suspend fun ordercancelSure(act: MasterOrderInfoAct, popup: TipsPopup) {
    act.showProgress()
    val result = act.viewModel.masterordercancel(act.orderCode)
    act.dismissProgress()
    if (result.code != 0) {
        act.toasterr(result.msg)
        return
    }
    popup.dismiss()
    act.orderview()
}

/** After a two-photo batch: saves the before-repair photos as "pic1,pic2". */
fun afterUploadWill(act: MasterOrderInfoAct) {
    act.orderPhotoWill = if (TextUtils.isEmpty(act.pic2)) act.pic1 else act.pic1 + "," + act.pic2
    act.orderedit(OrdereditBody().apply { orderPhotoWill = act.orderPhotoWill })
}

/** After a two-photo batch: saves the after-repair photos as "pic3,pic4". */
fun afterUploadWorked(act: MasterOrderInfoAct) {
    act.orderPhotoWorked = if (TextUtils.isEmpty(act.pic4)) act.pic3 else act.pic3 + "," + act.pic4
    act.orderedit(OrdereditBody().apply { orderPhotoWorked = act.orderPhotoWorked })
}
