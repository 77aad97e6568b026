/*
 * Pairs an order code with a reward amount; both travel as strings, so the amount is neither
 * parsed nor checked here.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/repairorderreward/add. */
public class RepairorderrewardaddBody {
    private String orderCode;
    private String rewMoney;
    public String getOrderCode() { return orderCode; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public String getRewMoney() { return rewMoney; }
    public void setRewMoney(String rewMoney) { this.rewMoney = rewMoney; }
}
