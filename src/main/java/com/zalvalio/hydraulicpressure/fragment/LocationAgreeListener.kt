/*
 * Reacts to the user agreeing to location use by hiding the location prompt layout, then starting
 * location through initLocation.
 */
package com.zalvalio.hydraulicpressure.fragment

import com.zalvalio.hydraulicpressure.databinding.FragmentFindOrderBinding
import com.zalvalio.hydraulicpressure.utils.CheckListener

class LocationAgreeListener(private val fragment: FindOrderFragment) : CheckListener {
    override fun agreeLocation() {
        fragment.gone((fragment.viewBinding as FragmentFindOrderBinding).layoutLocation)
        fragment.initLocation()
    }
}
