/*
 * Glide target for marker icons that only logs when a drawable arrives. The drawable is neither
 * displayed nor kept.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * marker标记图标加载目标, 只记录日志
 */
internal class MarkerIconTarget : SimpleTarget<Drawable?>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        Log.i("test15", "onResourceReady=")
    }
}
