package com.zalvalio.hydraulicpressure.fragment

import android.util.Log
import com.amap.api.location.AMapLocation
import kotlinx.coroutines.delay

class ShareLocationFailureTask constructor(
    private val amapLocation: AMapLocation?,
    private val fragment: ShareFragment
) {
    suspend fun run() {
        fragment.run {
            Log.i("test15", "" + amapLocation?.errorCode + ": " + amapLocation?.errorInfo)
            // Stops the client so the failure is not repeated; unless HiddenChanged is set, the
            // list still loads with the existing area code.
            mLocationClient!!.stopLocation()
            delay(200)
            dismissProgress()
            if (!HiddenChanged) {
                tiktokinfolist()
            }
        }
    }
}
