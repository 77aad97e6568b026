package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/scFrameUserVip/alipay/extract (no caller sets a field). */
public class AlipayextractBody {
}
