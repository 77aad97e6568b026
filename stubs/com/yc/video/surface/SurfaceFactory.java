/* Stands in for the YC video player's render-view factory (com.yc.video.surface), not served by Maven Central: VideoPlayer.setRenderViewFactory takes one. */
package com.yc.video.surface;

import android.content.Context;
import android.view.View;

public abstract class SurfaceFactory {
    /** The view the video is drawn in; VideoPlayer puts it beneath everything else when playback starts. */
    public abstract View createRenderView(Context context);
}
