/*
 * Once location is agreed to, hides the location prompt on FindFragment and starts locating
 * through initLocation.
 */
package com.zalvalio.hydraulicpressure.fragment

import com.zalvalio.hydraulicpressure.utils.CheckListener

class LocationCheckListener(private val findFragment: FindFragment) : CheckListener {
    override fun agreeLocation() {
        findFragment.gone(findFragment.getViewBinding()!!.layoutLocation)
        findFragment.initLocation()
    }

}
