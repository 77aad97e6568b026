package com.zalvalio.hydraulicpressure.entity;

/** Body of api/thirdParty/tiktok/login: the same fields as WechatloginBody. */
public class TiktokloginBody extends WechatloginBody {
}
