package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/orderaftersale/add (no caller sets a field). */
public class RefundOrderBody {
}
