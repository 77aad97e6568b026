package com.zalvalio.hydraulicpressure.entity;

/** Body of the WeChat withdrawal (moneyNum in cents). */
public class VipTixian2Body {
    private String moneyNum;
    private String openId;
    public String getMoneyNum() { return moneyNum; }
    public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
}
