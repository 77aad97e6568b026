/*
 * Bean carrying the old and the new password together; nothing here compares them or checks the
 * new one.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/scFrameUserVip/modPsw2: the signed-in user's password change (UpdatePasswordAct). */
public class ModPsw2Body {
    private String oldPassword;
    private String password;
    public String getOldPassword() { return oldPassword; }
    public void setOldPassword(String oldPassword) { this.oldPassword = oldPassword; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
