/*
 * Handles a forward-geocoding callback for FindOrderFragment. Progress is dismissed first, then a
 * successful result with at least one address sets areaCode from the first address's adcode and
 * switches the layout by pos.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log

import cn.pk.mylibrary.util.Utils

import com.amap.api.services.geocoder.GeocodeResult
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.databinding.FragmentFindOrderBinding

fun handleGeocodeResult(fragment: FindOrderFragment, rCode: Int, result: GeocodeResult?) {
    fragment.dismissProgress()
    // 1000 表示查询成功
    if (rCode == 1000) {
        // Null, empty or failed results change nothing but the progress indicator, so areaCode
        // keeps its earlier value.
        if (result != null && result.geocodeAddressList != null
            && result.geocodeAddressList.size > 0
        ) {
            val geocodeAddress = result.geocodeAddressList
            val log = Gson().toJson(geocodeAddress)
            Log.i("test25", log)
            fragment.areaCode = Utils.getCode(geocodeAddress[0].adcode)
            // With pos 1 the refreshable list is shown and refreshed. Any other value shows the
            // card view and calls MapData.
            if (fragment.pos == 1) {
                fragment.visible((fragment.viewBinding as FragmentFindOrderBinding).smartRefresh)
                fragment.gone((fragment.viewBinding as FragmentFindOrderBinding).cardview)
                (fragment.viewBinding as FragmentFindOrderBinding).smartRefresh.autoRefresh()
            } else {
                fragment.gone((fragment.viewBinding as FragmentFindOrderBinding).smartRefresh)
                fragment.visible((fragment.viewBinding as FragmentFindOrderBinding).cardview)
                fragment.MapData()
            }
        }
    }
}
