package com.zalvalio.hydraulicpressure.entity;

/** Body of api/thirdParty/bind (no caller sets a field). */
public class BindPhoneNumberBody {
}
