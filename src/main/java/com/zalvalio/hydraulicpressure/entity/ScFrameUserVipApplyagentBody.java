package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/scFrameUserVipApply/agent (no caller sets a field). */
public class ScFrameUserVipApplyagentBody {
}
