package com.zalvalio.hydraulicpressure.entity;

/** Reply of oauth/access_token/ (no caller reads a field). */
public class AccessEntity {
}
