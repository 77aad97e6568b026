package com.zalvalio.hydraulicpressure.entity;

/** Reply of the third-party logins; no token = the phone must be bound first. */
public class WechatloginEntity {
    public static class DataDTO {
        private String token;
        private String auth;
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
        public String getAuth() { return auth; }
        public void setAuth(String auth) { this.auth = auth; }
    }
}
