/* Stands in for the YC video player's PlayerUtils (com.yc.video.tool), not served by Maven Central. */
package com.yc.video.tool;

import android.view.View;
import android.view.ViewGroup;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
