/*
 * Bean naming the order to finish by orderCode, with the orderMsgWorked text alongside; both
 * fields are Strings and null until set.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/master/order/finish. */
public class MasterorderfinishBody {
    private String orderCode;
    private String orderMsgWorked;
    public String getOrderCode() { return orderCode; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public String getOrderMsgWorked() { return orderMsgWorked; }
    public void setOrderMsgWorked(String orderMsgWorked) { this.orderMsgWorked = orderMsgWorked; }
}
