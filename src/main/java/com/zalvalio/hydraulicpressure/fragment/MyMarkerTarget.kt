/*
 * A Glide target that only logs when a drawable arrives; the loaded drawable is neither stored nor
 * shown.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MyMarkerTarget : SimpleTarget<Drawable?>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        Log.i("test15", "onResourceReady=")
    }
}
