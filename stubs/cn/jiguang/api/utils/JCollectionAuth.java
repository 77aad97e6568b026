/* Stands in for JCore's JCollectionAuth (cn.jiguang.api.utils), not served by Maven Central: keeps the user's consent, which JPushInterface.init reads. */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("stubs_jpush", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
