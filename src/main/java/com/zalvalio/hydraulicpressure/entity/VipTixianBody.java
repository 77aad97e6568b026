package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/scFrameUserVip/vipTixian (no caller sets a field). */
public class VipTixianBody {
}
