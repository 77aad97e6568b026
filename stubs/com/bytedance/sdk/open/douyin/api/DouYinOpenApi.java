/*
 * Stands in for the Douyin open SDK's DouYinOpenApi (com.bytedance.sdk.open.douyin.api), not served by Maven
 * Central: a sign-in service stand-in. No Douyin app can be reached from here, so authorize() answers as Douyin
 * would when the user backs out: it opens the request's callerLocalEntry activity with a cancelled
 * Authorization.Response, which that activity reads with handleIntent. An answer that grants the sign-in carries
 * errorCode 0 and the code under "stubs.douyin.authCode", as Douyin's own reply carries its authCode.
 */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class DouYinOpenApi {

    private static final String DOUYIN = "com.ss.android.ugc.aweme";
    private static final String CODE = "stubs.douyin.errorCode", MSG = "stubs.douyin.errorMsg", STATE = "stubs.douyin.state", AUTH_CODE = "stubs.douyin.authCode";
    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        if (request.callerLocalEntry == null) return false;
        activity.startActivity(new Intent().setClassName(activity, request.callerLocalEntry)
                .putExtra(CODE, BaseResp.ERR_CANCEL).putExtra(MSG, "cancel").putExtra(STATE, request.state));
        return true;
    }

    /** True when the Douyin app is on the device (it takes shared files through a FileProvider). */
    public boolean isShareSupportFileProvider() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** For the entry activity: hands an answer of authorize() to onResp, anything else to onErrorIntent. */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(CODE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response resp = new Authorization.Response();
        resp.errorCode = intent.getIntExtra(CODE, BaseResp.ERR_CANCEL);
        resp.errorMsg = intent.getStringExtra(MSG);
        resp.state = intent.getStringExtra(STATE);
        resp.authCode = intent.getStringExtra(AUTH_CODE);
        handler.onResp(resp);
        return true;
    }
}
