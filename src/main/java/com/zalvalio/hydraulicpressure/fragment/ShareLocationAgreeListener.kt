/*
 * When the user agrees to location use, hides the fragment's location prompt and then starts
 * location through initLocation.
 */
package com.zalvalio.hydraulicpressure.fragment

import com.zalvalio.hydraulicpressure.utils.CheckListener

class ShareLocationAgreeListener constructor(
    private val fragment: ShareFragment,
) :
    CheckListener {
    override fun agreeLocation() {
        fragment.run {
            gone(viewBinding!!.layoutLocation)
            initLocation()
        }
    }

}
