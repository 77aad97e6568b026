/*
 * Gets single location fixes and opens the navigation screen. One location client is created on
 * first use and reused until onDestroy releases it. Each request sets a once-only option and its
 * own listener. driveNavi starts the route activity by class name, passing the start and end
 * coordinates as extras.
 */
package com.zalvalio.hydraulicpressure.utils

import android.content.Context
import android.content.Intent
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng

/**
 * One-shot location fixes and the start of turn-by-turn navigation for the order screens.
 */
class AMapHelper(private val context: Context) {

    interface LocationCallback {
        fun onLocationSuccess(location: AMapLocation)
        fun onLocationFailure(errorInfo: String)
    }

    private var client: AMapLocationClient? = null

    fun startLocation(callback: LocationCallback) {
        // Created lazily and kept. Each call replaces the listener, so only the latest callback
        // hears the next fix.
        val c = client ?: AMapLocationClient(context).also { client = it }
        c.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
        c.setLocationListener {
            // Any error code other than LOCATION_SUCCESS goes to onLocationFailure with the SDK's
            // error text.
            if (it.errorCode == AMapLocation.LOCATION_SUCCESS) callback.onLocationSuccess(it)
            else callback.onLocationFailure(it.errorInfo)
        }
        c.startLocation()
    }

    /** Opens RouteCalculateActivity with the route from [start] to [end]. */
    fun driveNavi(start: LatLng, end: LatLng) {
        // Sends the coordinates as four double extras: latitude and longitude for the start,
        // tolatitude and tolongitude for the end.
        context.startActivity(Intent().setClassName(context, "com.zalvalio.hydraulicpressure.activity.RouteCalculateActivity")
            .putExtra("latitude", start.latitude).putExtra("longitude", start.longitude)
            .putExtra("tolatitude", end.latitude).putExtra("tolongitude", end.longitude))
    }

    fun onDestroy() {
        // Releases the SDK client; a later startLocation builds a new one.
        client?.onDestroy()
        client = null
    }
}
