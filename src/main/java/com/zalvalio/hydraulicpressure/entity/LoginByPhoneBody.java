/*
 * Bean pairing a phone number with its verification code as the body of a phone login; both fields
 * stay null until set.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/user/loginByPhone. */
public class LoginByPhoneBody {
    private String phoneNumber;
    private String verifyCode;
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getVerifyCode() { return verifyCode; }
    public void setVerifyCode(String verifyCode) { this.verifyCode = verifyCode; }
}
