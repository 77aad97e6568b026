package com.pk.im.entity;

/** An order sent into the chat as a card; its fields come from the order's JSON in the frame. */
public class JobMessageBean extends TUIMessageBean {
    private String orderCode;
    private String orderno;
    private String orderDes;
    private String orderMoney;
    private String orderMoneyPlus;
    /** When the card was sent, in milliseconds. */
    private String createTime;
    public String getOrderCode() { return orderCode; }
    public String getOrderno() { return orderno; }
    public String getOrderDes() { return orderDes; }
    public void setOrderDes(String orderDes) { this.orderDes = orderDes; }
    public String getOrderMoney() { return orderMoney; }
    public String getOrderMoneyPlus() { return orderMoneyPlus; }
    public String getCreateTime() { return createTime; }
}
