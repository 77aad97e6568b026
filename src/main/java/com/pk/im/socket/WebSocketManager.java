/*
 * Keeps a single shared OkHttp WebSocket connection for the chat and repeats a heartbeat on it
 * while it is open. A connect call cancels queued heartbeats, closes any previous socket and opens
 * a new one. Once that socket opens, a heartbeat is posted after 2 seconds and again every 10
 * seconds. Incoming text frames are forwarded to the default EventBus as SocketEvent objects.
 * Static fields hold the shared identity values, and the cached heartbeat JSON is used by every
 * caller.
 */
package com.pk.im.socket;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pk.im.entity.Heart;
import com.pk.im.event.SocketEvent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class WebSocketManager {

    /**
     * Cached heartbeat JSON; sendHeart builds it only while it is empty, then reuses it.
     */
    public static String heart = "";
    public static String NET_HOST = "https://im.example/web/";
    public static String token = "";
    public static String To = "";
    public static String orderCode = "";
    /**
     * Written from OkHttp listener threads and read from callers, hence volatile.
     */
    private static volatile boolean isconnect = false;

    private WebSocket webSocket;
    private OkHttpClient client = new OkHttpClient.Builder().build();
    private Handler handler;
    public static String From = "";
    private Gson gson;

    private WebSocketManager() {
    }

    private static volatile WebSocketManager instance;

    /**
     * Double-checked locking; the volatile instance field keeps a half-built object from being
     * seen by another thread.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    public void connectWebSocket(String url) {
        Log.i("mysocket", "url=" + url);
        Request request = new Request.Builder()
                .url(url)
                .build();
        if (handler == null) {
            // The Handler binds to the calling thread's Looper, so the first connect must come
            // from a thread that has one; heartbeats then run on that thread.
            handler = new Handler();
        }
        // Drops the heartbeat loop of any earlier socket so two loops never run at once.
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, "Goodbye");
        }
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.i("mysocket", "WebSocket连接成功");
                isconnect = true;
                // The Runnable reposts itself, so it keeps running until
                // removeCallbacksAndMessages is called in connectWebSocket or disconnect.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendHeart();
                        handler.postDelayed(this, 10000);  // 每10秒发送一次心跳
                    }
                }, 2000);  // 初始延迟2秒发送第一个心跳
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Log.i("mysocket", "文本消息=" + text);
                EventBus.getDefault().post(new SocketEvent(text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                Log.i("mysocket", "二进制消息=" + bytes.toString());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                Log.i("mysocket", "onClosed");
                // Ignores callbacks from a socket that has already been replaced, so closing the
                // old one cannot mark the new one as disconnected.
                if (webSocket == WebSocketManager.this.webSocket) {
                    isconnect = false;//断开
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.i("mysocket", "onFailure=" + t.getMessage());
                if (webSocket == WebSocketManager.this.webSocket) {
                    isconnect = false;//断开
                }
            }
        });
    }

    // 发送心跳消息
    public void sendHeart() {
        if (TextUtils.isEmpty(heart)) {
            if (gson == null) {
                gson = new Gson();
            }
            // This local shadows the static field, which is why the JSON is stored through
            // WebSocketManager.heart below.
            Heart heart = new Heart();
            heart.setFrom(From);
            heart.setTo("server");
            heart.setName("");
            heart.setPhoto("");
            Heart.TextDTO textDTO = new Heart.TextDTO();
            textDTO.setMessage("heart");
            heart.setText(textDTO);
            heart.setType("heart");
            // From is read only when the cache is built, so a later change to From is not used
            // until heart is reset to empty.
            WebSocketManager.heart = gson.toJson(heart);
        }
        send(heart);
    }

    // 发送消息
    public void send(String message) {
        // Sends nothing when no socket exists, for example after disconnect.
        if (webSocket != null) {
            webSocket.send(message);
            Log.i("test21", "message=" + message);
        }
    }

    // 检查是否连接
    public boolean isConnect() {
        // Needs both a socket and an open flag, because the socket object exists before onOpen
        // fires.
        if (webSocket != null && isconnect) {
            return true;
        } else {
            return false;
        }
    }

    // 断开连接
    public void disconnect() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (webSocket != null) {
            // The flag is cleared before closing, because the identity check in onClosed no longer
            // matches once the field is set to null.
            isconnect = false;
            webSocket.close(1000, "Goodbye");
            webSocket = null;
        }
    }

    public void sendOrder() {
    }

    public void sendOrderTips() {
    }
}
