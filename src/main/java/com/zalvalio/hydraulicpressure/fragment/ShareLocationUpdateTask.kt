/*
 * Applies a location fix to ShareFragment. A fix without an ad code is ignored. Otherwise the
 * client is stopped, coordinates, area code and address go to NetworkUtil, the city goes to the
 * fragment and its view, and the view model's updateGPS receives the data.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.text.TextUtils
import cn.pk.mylibrary.util.Utils
import com.amap.api.location.AMapLocation
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import kotlinx.coroutines.delay

class ShareLocationUpdateTask constructor(
    private val amapLocation: AMapLocation,
    private val fragment: ShareFragment,
) {
    suspend fun run() {
        fragment.run {
            // Returning here leaves the location client unstopped and changes no stored value.
            if (TextUtils.isEmpty(amapLocation.adCode)) {
                return
            }
            mLocationClient!!.stopLocation()
            // GpsY holds the longitude and GpsX the latitude, and updateGPS gets them in X, Y
            // order.
            NetworkUtil.GpsY = amapLocation.longitude.toString()
            NetworkUtil.GpsX = amapLocation.latitude.toString()
            areaCode = Utils.getCode(amapLocation.adCode)
            NetworkUtil.areaCode = areaCode
            NetworkUtil.Address = amapLocation.address
            viewBinding!!.tvCity.text = amapLocation.city

            city = amapLocation.city
            viewModel!!
                .updateGPS(
                    NetworkUtil.GpsX,
                    NetworkUtil.GpsY,
                    Utils.getCode(amapLocation.adCode),
                    amapLocation.address
                )
            // When HiddenChanged is set, the list is not reloaded and progress closes after 200
            // ms.
            if (!HiddenChanged) {
                tiktokinfolist()
            } else {
                delay(200)
                dismissProgress()
            }
        }
    }
}
