/*
 * Handles WeChat SDK results delivered to the app, whether the activity is newly created or
 * receives a new intent. A successful sign-in response passes its code to NetworkUtil.sendWxAPI
 * with TokenHandler as the target for the reply, and the activity finishes at once. TokenHandler
 * runs later on the main looper, parses the JSON reply and starts the screen chosen by
 * NetworkUtil.LoginID, passing the token fields as extras. Any other response shows a toast for
 * its error code and finishes.
 */
package com.zalvalio.hydraulicpressure.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.WithdrawalAct
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * WeChat's callback for sign-in and share. A granted sign-in code is exchanged for the token
 * (sns/oauth2/access_token), whose openId, accessToken, refreshToken and scope go to the screen
 * that asked (NetworkUtil.LoginID 3: WithdrawalAct, else LoginPhoneAct) through onNewIntent.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Assigned in onCreate before any handleIntent call; onNewIntent depends on onCreate having
     * run first.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument is the SDK's checkSignature flag, turned off here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // The SDK dispatches the intent to onReq or onResp on this handler.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that getIntent returns the latest delivery.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only a successful sign-in goes to the network. A successful share or any other non-auth
        // response drops into the else branch and shows the success toast.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // TokenHandler is given the application context because the reply arrives after this
            // activity has already finished.
            NetworkUtil.sendWxAPI(TokenHandler(applicationContext), String.format(
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", resp.code), 1)
        } else {
            // Maps success, user cancel and auth denied to their own strings; every other code
            // shows the unknown-error text.
            Toast.makeText(this, when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> R.string.errcode_success
                BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel
                BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny
                else -> R.string.errcode_unknown
            }, Toast.LENGTH_SHORT).show()
        }
        // Runs on both branches, so the screen closes before any token reply comes back.
        finish()
    }

    /** Takes the token reply ("result") and opens the asking screen with it. */
    private class TokenHandler(val context: Context) : Handler(Looper.getMainLooper()) {
        /**
         * Runs on the main looper, because the Handler is bound to getMainLooper.
         */
        override fun handleMessage(msg: Message) {
            // With no "result" string the reply is dropped silently; text that is not JSON throws
            // JSONException here.
            val jo = JSONObject(msg.data.getString("result") ?: return)
            // A reply without an openid is treated as a denial and only shows a toast.
            if (!jo.has("openid")) {
                Toast.makeText(context, R.string.errcode_deny, Toast.LENGTH_SHORT).show()
                return
            }
            // A LoginID of 3 sends the user to WithdrawalAct; every other value goes to
            // LoginPhoneAct.
            val target = if (NetworkUtil.LoginID == 3) WithdrawalAct::class.java else LoginPhoneAct::class.java
            // FLAG_ACTIVITY_NEW_TASK is required because this starts from the application context,
            // not from an activity. optString supplies "" for any field missing from the reply.
            context.startActivity(Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("openId", jo.optString("openid")).putExtra("accessToken", jo.optString("access_token"))
                .putExtra("refreshToken", jo.optString("refresh_token")).putExtra("scope", jo.optString("scope")))
        }
    }
}
