/*
 * Stands in for the JPush SDK's JPushInterface (cn.jpush.android.api), not served by Maven Central: a push service
 * stand-in. No push server is reachable, so init() gives the device a registration ID of its own (kept across
 * runs) when JCollectionAuth allows it; before that getRegistrationID is "". No message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("stubs_jpush", Context.MODE_PRIVATE);
        if (prefs.getBoolean("auth", true) && !prefs.contains("rid")) {
            prefs.edit().putString("rid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("stubs_jpush", Context.MODE_PRIVATE).getString("rid", "");
    }
}
