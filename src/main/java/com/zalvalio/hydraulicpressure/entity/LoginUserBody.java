package com.zalvalio.hydraulicpressure.entity;

/** Body of api/user/login (no caller sets a field). */
public class LoginUserBody {
}
