/* Stands in for the YC video kernel's VideoLogUtils (com.yc.kernel.utils), not served by Maven Central. */
package com.yc.kernel.utils;

import android.util.Log;

public final class VideoLogUtils {

    private VideoLogUtils() {
    }

    public static void i(String message) {
        Log.i("YCVideoPlayer", message);
    }
}
