package cn.pk.mylibrary.util;

import android.content.Context;

/**
 * Permission-request markers (file "share_qx"), kept apart from SharePrefUtil so that a logout
 * doesn't forget which permissions were already asked for.
 */
public final class SharePrefQxUtil {

    private static final String FILE = "share_qx";

    private SharePrefQxUtil() {
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
