package com.zalvalio.hydraulicpressure.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: Retrofit over OkHttp with Gson at {@link Constant#NET_HOST}. The login
 * token of the signed-in user goes out in the "token" header of every request; answers come on the main thread.
 */
public class HttpUtils {

    /** The signed-in user's token; empty when logged out. */
    public static String TOKEN = "";

    public static HttpServiceKt tocApi = create(15);

    /** For uploads, with longer timeouts. */
    public static HttpServiceKt tocFileApi = create(120);

    /** For sliced uploads, with longer timeouts. */
    public static HttpServiceKt tocFileApi1 = create(300);

    private static HttpServiceKt create(long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (!TextUtils.isEmpty(TOKEN)) {
                        request.header("token", TOKEN);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(Constant.NET_HOST)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpServiceKt.class);
    }

    /** Logs out: later requests go without a token. */
    public static void clear() {
        TOKEN = "";
    }

    public static String getTOKEN() {
        return TOKEN;
    }

    public static HttpServiceKt getTocApi() {
        return tocApi;
    }

    public static HttpServiceKt getTocFileApi() {
        return tocFileApi;
    }

    public static HttpServiceKt getTocFileApi1() {
        return tocFileApi1;
    }
}
