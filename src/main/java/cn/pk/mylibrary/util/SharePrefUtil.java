package cn.pk.mylibrary.util;

import android.content.Context;

/**
 * The signed-in user's preferences (file "share_data"), wiped on login/logout.
 */
public final class SharePrefUtil {

    private static final String FILE = "share_data";

    private SharePrefUtil() {
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
