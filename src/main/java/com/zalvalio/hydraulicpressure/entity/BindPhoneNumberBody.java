package com.zalvalio.hydraulicpressure.entity;

/** Body of api/thirdParty/bind: the phone bound after a third-party login (CheckPhoneAct); type 1 WeChat, 2 QQ, 3 Douyin. */
public class BindPhoneNumberBody {
    private String phoneNumber;
    private String verifyCode;
    private String auth;
    private String openid;
    private String type;
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getVerifyCode() { return verifyCode; }
    public void setVerifyCode(String verifyCode) { this.verifyCode = verifyCode; }
    public String getAuth() { return auth; }
    public void setAuth(String auth) { this.auth = auth; }
    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
