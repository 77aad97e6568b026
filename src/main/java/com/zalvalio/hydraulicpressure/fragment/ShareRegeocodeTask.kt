/*
 * Handles a reverse geocode result for ShareFragment: progress always closes, and only rCode 1000
 * with a non-null formatted address leads to a new area code from the result's adCode. That code
 * is stored on the fragment and on NetworkUtil, and then tiktokinfolist runs.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.util.Log
import cn.pk.mylibrary.util.Utils
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.utils.NetworkUtil

class ShareRegeocodeTask(
    private val fragment: ShareFragment,
    private val rCode: Int,
    private val result: RegeocodeResult?
) {
    fun run() {
        fragment.run {
            dismissProgress()
            if (rCode == 1000) {
                // A null result, address or formatAddress ends the task with only the progress
                // closed, so tiktokinfolist is not called from here.
                if (result != null && result.regeocodeAddress != null
                    && result.regeocodeAddress.formatAddress != null
                ) {
                    val address = result.regeocodeAddress.formatAddress
                    /**
                     * 省份名称，例如：北京市。
                     */
                    val province = result.regeocodeAddress.province

                    /**
                     * 城市名称，例如：北京市。
                     */
                    val city = result.regeocodeAddress.city

                    /**
                     * 城区名称，例如：东城区。
                     */
                    val district = result.regeocodeAddress.district

                    /**
                     * 城镇名称，例如：龙胜街道。
                     */
                    val township = result.regeocodeAddress.township

                    Log.i("test25", Gson().toJson(result))
                    areaCode = Utils.getCode(result.regeocodeAddress.adCode)
                    NetworkUtil.areaCode = areaCode
                    // Called only after both area code fields have been set.
                    tiktokinfolist()
                }
            }
        }
    }
}
