/*
 * Stops the location client and waits 200 ms before calling MapData. Then it logs the location's
 * error code and info, which are null-safe, and dismisses progress.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log

import com.amap.api.location.AMapLocation

import kotlinx.coroutines.delay

suspend fun stopLocationAfterDelay(fragment: FindOrderFragment, amapLocation: AMapLocation?) {
    fragment.mLocationClient!!.stopLocation()
    delay(200)
    fragment.MapData()
    Log.i("test15", amapLocation?.errorCode.toString() + ": " + amapLocation?.errorInfo)
    fragment.dismissProgress()
}
