/*
 * Carries the registration token in a static nested bean; the outer class has no fields of its
 * own.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/user/register. */
public class RegisterEntity {
    public static class DataBean {
        private String token;
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
    }
}
