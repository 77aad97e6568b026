package com.zalvalio.hydraulicpressure.fragment

import cn.pk.mylibrary.util.Utils

import com.amap.api.location.AMapLocation
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.FindViewModel

import kotlinx.coroutines.delay

/**
 * Stores the new position, reports it to the server and then reloads the map data.
 */
suspend fun FindFragment.updateLocation(amapLocation: AMapLocation?) {
    delay(200)
    dismissProgress()
    // Throws if the location is null. GpsY holds the longitude and GpsX the latitude, and they go
    // to updateGPS in X, Y order.
    NetworkUtil.GpsY = amapLocation!!.getLongitude().toString()
    NetworkUtil.GpsX = amapLocation!!.getLatitude().toString()
    areaCode = Utils.getCode(amapLocation.getAdCode())
    getViewBinding()!!.tvCity.setText(amapLocation.getCity())
    city = amapLocation.getCity()
    getViewModel()!!.updateGPS(
        NetworkUtil.GpsX, NetworkUtil.GpsY, Utils.getCode(amapLocation.getAdCode()),
        amapLocation.getAddress()
    )
    // The reloads run only after the GPS update call has been made.
    MapData()
    UpdateFactory()
    setLocation()
}

/**
 * A failed fix only closes the progress; locating runs again on the next show or resume.
 */
fun handleLocationError(fragment: FindFragment) = fragment.dismissProgress()
