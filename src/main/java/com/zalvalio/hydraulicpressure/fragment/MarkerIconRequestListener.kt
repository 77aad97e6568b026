/*
 * Builds one user's map marker once Glide finishes loading the user's icon. On failure and on
 * success alike, it writes the user name into the marker view, sets position, icon, snippet, a
 * centre anchor and the fragment's zIndex on the held MarkerOptions, and adds the marker to the
 * fragment's map. The options are reached through a Ref.ObjectRef, so whatever object it holds
 * when the callback fires is the one configured.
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
import com.bumptech.glide.request.target.Target
import com.zalvalio.hydraulicpressure.R

import kotlin.jvm.internal.Ref

/**
 * Marker标记图标请求监听器
 *
 * 图标加载成功或失败后, 都用当前视图生成标记并添加到地图上
 */
internal class MarkerIconRequestListener(
    private val view: View,
    private val userName: String,
    private val markerOption: Ref.ObjectRef<MarkerOptions?>,
    private val latitude: String?,
    private val longitude: String?,
    private val userCode: String?,
    private val fragment: FindOrderFragment,
    private val image: ImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        view.findViewById<TextView>(R.id.tv_name).text = userName
        // Latitude and longitude must be non-null numeric strings when the callback runs, or this
        // line throws.
        markerOption.element!!.position(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
        // fromView snapshots the view as it is now, so after a failure the icon shows whatever the
        // ImageView already held.
        markerOption.element!!.icon(BitmapDescriptorFactory.fromView(view))
        markerOption.element!!.snippet(userCode)
        markerOption.element!!.anchor(0.5f, 0.5f) //设置覆盖物锚点
        markerOption.element!!.zIndex(fragment.index) // 设置覆盖物图层索引值, 可以使覆盖物位于其他覆盖物上方
        // If aMap is null the marker is not added.
        fragment.aMap?.addMarker(markerOption.element)
        Log.i("test15", "false")
        // Returning false lets Glide pass the failure on to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The drawable must be set before fromView below snapshots the view, or the icon would
        // lack it.
        image.setImageDrawable(resource)
        view.findViewById<TextView>(R.id.tv_name).text = userName
        markerOption.element!!.position(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
        markerOption.element!!.anchor(0.5f, 0.5f) //设置覆盖物锚点
        markerOption.element!!.icon(BitmapDescriptorFactory.fromView(view))
        markerOption.element!!.snippet(userCode)
        markerOption.element!!.zIndex(fragment.index) // 设置覆盖物图层索引值, 可以使覆盖物位于其他覆盖物上方
        fragment.aMap?.addMarker(markerOption.element)
        return true // 返回 true 表示已处理, 不再交给 target
    }
}
