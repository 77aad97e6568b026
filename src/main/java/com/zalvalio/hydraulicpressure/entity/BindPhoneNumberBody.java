/*
 * Carries eight strings: the phone number and its verification code, the third-party values auth
 * and openid, the login type, and the profile values taken from that login.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/thirdParty/bind: the phone bound after a third-party login (CheckPhoneAct), with the
 * login's nickname, avatar and unionId for the new account; type 1 WeChat, 2 QQ, 3 Douyin. */
public class BindPhoneNumberBody {
    /**
     * Every field here stays null unless the caller sets it; nothing in the class checks that a
     * field is present.
     */
    private String phoneNumber;
    private String verifyCode;
    private String auth;
    private String openid;
    /**
     * type is a string, so the login kinds are held as the text "1", "2" or "3", not as numbers.
     */
    private String type;
    private String userName;
    private String userHeader;
    private String unionId;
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
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserHeader() { return userHeader; }
    public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
}
