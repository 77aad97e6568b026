package com.pk.im.http

import android.os.Handler
import android.os.Looper
import com.pk.im.socket.WebSocketManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The chat module's HTTP client: Retrofit over OkHttp with Gson at WebSocketManager.NET_HOST (set at start-up),
 * made on first use. The signed-in user's token (WebSocketManager.token) goes in the "token" header; answers come
 * on the main thread.
 */
object HttpUtil {

    val tocApi: HttpService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (!WebSocketManager.token.isNullOrEmpty()) request.header("token", WebSocketManager.token)
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(WebSocketManager.NET_HOST)
            .client(client)
            .callbackExecutor(Handler(Looper.getMainLooper())::post)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpService::class.java)
    }
}
