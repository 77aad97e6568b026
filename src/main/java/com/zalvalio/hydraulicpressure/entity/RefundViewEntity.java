package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/ecom/scEcomOrders/huilun/order/refundView (no caller reads a field). */
public class RefundViewEntity {
}
