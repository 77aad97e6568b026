/*
 * Its DataDTO holds just the token from the bind reply. The outer class declares no fields.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/thirdParty/bind. */
public class BindPhoneNumberEntity {
    public static class DataDTO {
        private String token;
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
    }
}
