/*
 * Receives Douyin's authorization result: the incoming intent goes to the SDK, which calls back
 * onResp or onErrorIntent on this activity, and both of those finish it at once. A granted code
 * starts two chained HTTP calls on an IO coroutine that is not bound to the activity, so that work
 * outlives it. Results leave the coroutine only through an EventBus post or a toast, and both run
 * on the main thread.
 */
package com.zalvalio.hydraulicpressure.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.google.gson.Gson
import com.zalvalio.hydraulicpressure.entity.AccessBody
import com.zalvalio.hydraulicpressure.entity.UserinfoBody
import com.zalvalio.hydraulicpressure.event.InfoEvent
import com.zalvalio.hydraulicpressure.http.HttpServiceKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Douyin's callback for the sign-in of LoginPhoneAct. A granted authCode is exchanged for the
 * access token (oauth/access_token/), the user info (oauth/userinfo/) is read with it, and its JSON
 * goes to LoginPhoneAct as an InfoEvent. The Douyin host is the hydraulic.host setting when given.
 */
class DouYinEntryActivity : Activity(), IApiEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK reads the intent and calls back into this object as its handler, so onCreate
        // does nothing else itself.
        DouYinOpenApiFactory.create(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Unsuccessful responses, and responses of any other type, skip the network and fall
        // straight through to finish().
        if (resp is Authorization.Response && resp.isSuccess) {
            // This is captured before launch because finish() below runs right away. The toast
            // then uses this context rather than the finishing activity.
            val app = applicationContext
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val api = Retrofit.Builder().baseUrl(System.getProperty("hydraulic.host") ?: "https://open.douyin.com/")
                        .addConverterFactory(GsonConverterFactory.create()).build().create(HttpServiceKt::class.java)
                    val token = api.access_token(AccessBody().apply {
                        client_key = "YOUR_DOUYIN_CLIENT_KEY"; client_secret = "YOUR_DOUYIN_CLIENT_SECRET"
                        code = resp.authCode; grant_type = "authorization_code"
                    }).data
                    val info = api.userinfo(UserinfoBody().apply { access_token = token.access_token; open_id = token.open_id })
                    withContext(Dispatchers.Main) { EventBus.getDefault().post(InfoEvent(Gson().toJson(info))) }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { Toast.makeText(app, "登录失败", Toast.LENGTH_SHORT).show() }
                }
            }
        }
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        finish()
    }
}
