package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/scFrameUserVip/modPsw2 (no caller sets a field). */
public class ModPsw2Body {
}
