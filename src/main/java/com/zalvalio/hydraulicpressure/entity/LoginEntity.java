/*
 * The nested DataBean holds the token a login call returns, null until set.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of the login calls. */
public class LoginEntity {
    public static class DataBean {
        private String token;
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
    }
}
