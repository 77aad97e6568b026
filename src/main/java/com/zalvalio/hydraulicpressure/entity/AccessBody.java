package com.zalvalio.hydraulicpressure.entity;

/** Body of oauth/access_token/ (no caller sets a field). */
public class AccessBody {
}
