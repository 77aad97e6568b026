package com.zalvalio.hydraulicpressure.http;

import cn.pk.mylibrary.util.ConstantS;

/**
 * Shared constants. One setting, the system property {@code hydraulic.host} (e.g.
 * {@code http://127.0.0.1:8080/}), points the app's HTTP API, the chat module's HTTP API and the
 * chat socket at another host; without it they use the production hosts.
 */
public class Constant {

    /** The what-code of the SMS-code countdown messages. */
    public static final int COUNTDOWN_TIME_CODE = 1001;

    /** Seconds of the SMS-code countdown. */
    public static final int total_time = 60;

    static final String HOST = System.getProperty("hydraulic.host");

    public static final String NET_HOST = HOST == null ? ConstantS.NET_HOST : HOST;

    public static final String IM_HOST = HOST == null ? "https://im.example/web/" : HOST;

    /** The chat socket; the user code is appended. */
    public static final String Socket_HOST1 = HOST == null ? "wss://chat.example/wsb/ws/"
            : HOST.replaceFirst("^http", "ws") + "wsb/ws/";
}
