/*
 * Handles a reverse-geocoding callback for FindOrderFragment the same way as the forward case.
 * Progress is dismissed first, then a successful result with a formatted address sets areaCode
 * from its adCode and picks the list or card layout by pos.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log

import cn.pk.mylibrary.util.Utils

import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.databinding.FragmentFindOrderBinding

fun handleRegeocodeResult(fragment: FindOrderFragment, rCode: Int, result: RegeocodeResult?) {
    fragment.dismissProgress()
    // 1000 表示查询成功
    if (rCode == 1000) {
        // A result without a formatted address is ignored even when rCode is 1000, so areaCode and
        // both views stay as they were.
        if (result != null && result.regeocodeAddress != null
            && result.regeocodeAddress.formatAddress != null
        ) {
            result.regeocodeAddress.formatAddress
            result.regeocodeAddress.province
            result.regeocodeAddress.city
            result.regeocodeAddress.district
            result.regeocodeAddress.township

            // The whole result is serialized with Gson only so it can be logged.
            val log = Gson().toJson(result)
            Log.i("test25", log)
            fragment.areaCode = Utils.getCode(result.regeocodeAddress.adCode)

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
