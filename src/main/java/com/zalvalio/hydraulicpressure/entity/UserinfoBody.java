package com.zalvalio.hydraulicpressure.entity;

/** Body of oauth/userinfo/ (no caller sets a field). */
public class UserinfoBody {
}
