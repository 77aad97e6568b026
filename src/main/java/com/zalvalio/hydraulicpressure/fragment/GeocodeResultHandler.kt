/*
 * Handles a geocode search result for FindFragment: it closes the progress, takes the first
 * address match and stores its adcode, passed through Utils.getCode, in areaCode. It then either
 * shows and auto-refreshes the list or shows the map card and calls MapData, depending on pos.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log

import cn.pk.mylibrary.util.Utils

import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.google.gson.Gson

fun FindFragment.handleGeocodeResult(rCode: Int, result: GeocodeResult?) {
    // Runs before any check, so the progress closes even on an error code, a null result or an
    // empty match list.
    dismissProgress()
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
        if (result != null && result.getGeocodeAddressList() != null) {
            if (result.getGeocodeAddressList().size > 0) {
                val res = result.getGeocodeAddressList().get(0)
                Log.i("test25", Gson().toJson(result.getGeocodeAddressList()))
                areaCode = Utils.getCode((res.adcode))
                // pos 1 shows the list, otherwise the map card
                if (pos == 1) {
                    visible(getViewBinding()!!.smartRefresh)
                    gone(getViewBinding()!!.cardview)
                    getViewBinding()!!.smartRefresh.autoRefresh()
                } else {
                    gone(getViewBinding()!!.smartRefresh)
                    visible(getViewBinding()!!.cardview)
                    MapData()
                }
            }

        }
    }
}
