/*
 * Carries a withdrawal request as three strings: the amount, the target account, and the account
 * holder's real name.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/scFrameUserVip/alipay/extract (moneyNum in cents, as the WeChat one). */
public class AlipayextractBody {
    /**
     * Because this is a string of cents, the caller converts first. For example, an amount of
     * 12.50 becomes "1250".
     */
    private String moneyNum;
    private String aliAccount;
    private String realName;
    public String getMoneyNum() { return moneyNum; }
    public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }
    public String getAliAccount() { return aliAccount; }
    public void setAliAccount(String aliAccount) { this.aliAccount = aliAccount; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
}
