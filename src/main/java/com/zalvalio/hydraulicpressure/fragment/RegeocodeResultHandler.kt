/*
 * Handles a reverse geocode result for FindFragment: it closes the progress, and when a formatted
 * address is present it stores the adcode, passed through Utils.getCode, in areaCode. It then
 * shows and auto-refreshes the list when pos is 1, or shows the map card and calls MapData.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log

import cn.pk.mylibrary.util.Utils

import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson

fun FindFragment.handleRegeocodeResult(rCode: Int, result: RegeocodeResult?) {
    dismissProgress()
    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
        // A missing address or formatted address skips all the rest, so areaCode and the visible
        // views stay as they were.
        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress()
                .getFormatAddress() != null
        ) {
            var addressName = result.getRegeocodeAddress().getFormatAddress()
            var province = result.getRegeocodeAddress().getProvince()
            var city = result.getRegeocodeAddress().getCity()
            var area = result.getRegeocodeAddress().getDistrict()
            var streetNumber = result.getRegeocodeAddress().getTownship()
            Log.i("test25", "--" + Gson().toJson(result))
            areaCode = Utils.getCode((result.getRegeocodeAddress().getAdCode()))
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
