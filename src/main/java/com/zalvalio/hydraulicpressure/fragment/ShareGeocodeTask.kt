/*
 * Handles a forward geocode result for ShareFragment: progress always closes first, and only rCode
 * 1000 with at least one address goes on to tiktokinfolist.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log
import cn.pk.mylibrary.util.Utils
import com.amap.api.services.geocoder.GeocodeResult
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.utils.NetworkUtil

class ShareGeocodeTask constructor(
    private val fragment: ShareFragment,
    private val rCode: Int,
    private val result: GeocodeResult?
) {
    fun run() {
        fragment.run {
            dismissProgress()
            if (rCode == 1000) {
                if (result != null) {
                    result.geocodeAddressList?.let {
                        if (it.size > 0) {
                            Log.i("test25", Gson().toJson(it))
                            // Only the first address counts, and the same code goes to the
                            // fragment and to NetworkUtil so that later requests share it.
                            areaCode = Utils.getCode(it[0].adcode)
                            NetworkUtil.areaCode = areaCode
                            tiktokinfolist()

                        }
                    }
                }
            }
        }
    }
}
