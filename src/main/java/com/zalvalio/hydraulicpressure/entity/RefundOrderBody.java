/*
 * Request payload naming the order, the amount to refund as text, a cause and a free message;
 * every field left unset stays null.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/orderaftersale/add (the user's after-sales request). */
public class RefundOrderBody {
    private String orderCode;
    /**
     * refundMoney is a String, so an amount such as 12.5 is set as "12.5"; nothing here checks it
     * against the order's amounts.
     */
    private String refundMoney;
    private String afterSaleCause;
    private String afterSaleMsg;
    public String getOrderCode() { return orderCode; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public String getRefundMoney() { return refundMoney; }
    public void setRefundMoney(String refundMoney) { this.refundMoney = refundMoney; }
    public String getAfterSaleCause() { return afterSaleCause; }
    public void setAfterSaleCause(String afterSaleCause) { this.afterSaleCause = afterSaleCause; }
    public String getAfterSaleMsg() { return afterSaleMsg; }
    public void setAfterSaleMsg(String afterSaleMsg) { this.afterSaleMsg = afterSaleMsg; }
}
