/*
 * Returns the screen width in pixels from the context's display metrics.
 */
package cn.pk.mylibrary.util;

import android.content.Context;

/**
 * Screen size in px.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
