package com.zalvalio.hydraulicpressure.entity;

/** Phone number of the account to delete (api/user/logoff). */
public class LogoffBody {
    private String phoneNumber;
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
}
