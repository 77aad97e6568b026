package com.zalvalio.hydraulicpressure.entity;

/** Body of api/user/updatePassword (no caller sets a field). */
public class UpdatePasswordBody {
}
