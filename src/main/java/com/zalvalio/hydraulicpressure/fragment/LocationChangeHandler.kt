/*
 * Handles a location update for FindOrderFragment. A fix with a non-empty adCode stops the
 * location client and publishes the coordinates and area code, then the city label and map are
 * refreshed on the main thread.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.util.Utils

import com.amap.api.location.AMapLocation
import com.zalvalio.hydraulicpressure.databinding.FragmentFindOrderBinding
import com.zalvalio.hydraulicpressure.utils.NetworkUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun handleLocationChanged(fragment: FindOrderFragment, amapLocation: AMapLocation) {
    // Updates with an empty adCode are skipped without stopping the client, so it keeps locating.
    if (!TextUtils.isEmpty(amapLocation.adCode)) {
        fragment.mLocationClient!!.stopLocation()
        // Longitude is stored in GpsY and latitude in GpsX, both as decimal strings.
        NetworkUtil.GpsY = amapLocation.longitude.toString()
        NetworkUtil.GpsX = amapLocation.latitude.toString()
        fragment.areaCode = Utils.getCode(amapLocation.adCode)
        Log.i("test23", "areaCode=" + fragment.areaCode)
        Log.i("test23", "amapLocation!!.longitude=" + amapLocation.longitude)
        Log.i("test23", "amapLocation!!.latitude=" + amapLocation.latitude)
        // The UI work runs on Dispatchers.Main inside the view model's scope.
        fragment.viewModel!!.viewModelScope.launch(Dispatchers.Main) {
            Log.i("test23", "city=" + amapLocation.city)
            (fragment.viewBinding as FragmentFindOrderBinding).tvCity.text = amapLocation.city
            fragment.city = amapLocation.city
            fragment.dismissProgress()
            fragment.MapData()
            fragment.UpdateFactory()
            fragment.setLocation()
        }
    }
}
