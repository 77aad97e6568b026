package com.zalvalio.hydraulicpressure.adapter

import android.content.Context
import android.view.TextureView
import android.view.View
import com.yc.video.surface.SurfaceFactory

/** Gives the feed's player the view it draws the video in: a TextureView filling the page. */
class TikTokRenderViewFactory : SurfaceFactory() {

    override fun createRenderView(context: Context): View = TextureView(context)

    companion object {
        @JvmStatic
        fun create() = TikTokRenderViewFactory()
    }
}
