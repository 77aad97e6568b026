/*
 * Carries an order code, an amount and a payment type, all as strings, so the amount keeps
 * whatever text and decimal places the caller sets.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/user/order/add/money. */
public class AddMoneyBody {
    private String orderCode;
    private String orderMoney;
    private String payType;
    public String getOrderCode() { return orderCode; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public String getOrderMoney() { return orderMoney; }
    public void setOrderMoney(String orderMoney) { this.orderMoney = orderMoney; }
    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
}
