package com.zalvalio.hydraulicpressure.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Process-wide state shared by the screens (the last location fix, the chat flag, the push id) and
 * the GET calls of the WeChat sign-in.
 */
public class NetworkUtil {

    /** The last fix as the screens store it; empty until one arrives. */
    public static String GpsX = "";
    public static String GpsY = "";
    public static String areaCode = "";
    public static String Address = "";

    /** Which screen started the WeChat sign-in (0 login, 3 withdrawal). */
    public static int LoginID = 0;

    /** How many times the location explanation popup was shown. */
    public static int Permissionstate = 0;

    /** True while a chat screen is open. */
    public static boolean into_chat = false;

    /** The JPush registration id. */
    public static String registrationID = "";

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * GETs {@code url} on a background thread and posts the body to {@code handler} as a Message
     * with {@code what} and the body under "result". A failed call posts nothing.
     */
    public static void sendWxAPI(Handler handler, String url, int what) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                Bundle data = new Bundle();
                data.putString("result", response.body().string());
                Message msg = Message.obtain(handler, what);
                msg.setData(data);
                msg.sendToTarget();
            }
        });
    }
}
