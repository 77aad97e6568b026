/*
 * Bean carrying a user name and password as the body of a name-and-password login; neither field
 * is checked here.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/user/login (LoginAct). */
public class LoginUserBody {
    private String userName;
    private String password;
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
