/*
 * Stands in for the QQ open SDK's Tencent (com.tencent.tauth), not served by Maven Central: a sign-in/share service
 * stand-in. No QQ app can be reached from here, so login and share end as the user backing out would: the
 * listener's onCancel, on the main thread; no session is ever made. request() does the HTTP call for real.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Tencent {

    private static boolean permissionGranted;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tencent() {
    }

    /** The user's consent to the SDK's privacy terms; without it createInstance gives null. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return permissionGranted ? new Tencent() : null;
    }

    public boolean isSessionValid() {
        return false;
    }

    /** No session is ever made, so there is none to end. */
    public void logout(Context context) {
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        main.post(listener::onCancel);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        main.post(listener::onCancel);
    }

    /** No QQ activity is ever started, so no result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Calls an Open API URL (params added to the query) with the method and gives its JSON answer. */
    public JSONObject request(String url, Bundle params, String method) throws IOException, JSONException {
        Uri.Builder uri = Uri.parse(url).buildUpon();
        if (params != null) for (String k : params.keySet()) uri.appendQueryParameter(k, String.valueOf(params.get(k)));
        HttpURLConnection c = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        try {
            c.setRequestMethod(method);
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                return new JSONObject(body.toString("UTF-8"));
            }
        } finally {
            c.disconnect();
        }
    }
}
