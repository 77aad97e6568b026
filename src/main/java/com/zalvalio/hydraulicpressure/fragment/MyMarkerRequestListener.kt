/*
 * Turns an inflated layout view into a map marker icon after a Glide avatar load. Both callbacks
 * set the name, then render the view with fromView into the icon of the shared MarkerOptions and
 * add it to aMap.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.zalvalio.hydraulicpressure.R

import kotlin.jvm.internal.Ref

/**
 * Adds the user's marker to the map once the avatar has loaded, or without it when loading fails.
 */
class MyMarkerRequestListener(
    private val view: View,
    private val userName: String?,
    private val markerOption: Ref.ObjectRef<MarkerOptions>,
    private val latitude: String?,
    private val longitude: String?,
    private val userCode: String?,
    private val fragment: FindFragment,
    private val image: ImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        view.findViewById<TextView>(R.id.tv_name).text = userName
        // Coordinates are parsed as doubles; a null or non-numeric string throws here, before any
        // marker is added.
        markerOption.element.position(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
            .icon(BitmapDescriptorFactory.fromView(view)).snippet(userCode).anchor(0.5f, 0.5f)
            .zIndex(fragment.index)
        fragment.aMap?.addMarker(markerOption.element)
        Log.i("test15", "false")
        // False leaves the failure to Glide's normal handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning true below stops Glide from setting the drawable itself, so the avatar goes
        // into the ImageView here, before fromView renders the view into the icon bitmap.
        image.setImageDrawable(resource)
        view.findViewById<TextView>(R.id.tv_name).text = userName
        markerOption.element.position(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
            .anchor(0.5f, 0.5f).zIndex(fragment.index)
            .icon(BitmapDescriptorFactory.fromView(view))
            .snippet(userCode)
        fragment.aMap?.addMarker(markerOption.element)
        // True tells Glide the resource is consumed, so the target never receives it.
        return true
    }
}
