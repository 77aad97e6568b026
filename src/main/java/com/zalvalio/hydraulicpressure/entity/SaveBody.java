/*
 * Request body for saving a user's profile. Every field is a string, nothing is validated here,
 * and any field the caller never sets stays null.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Body of api/frame/scFrameUserVip/save (profile). */
public class SaveBody {
    private String userHeader;
    private String viewCode;
    private String userName;
    private String userMobile;
    private String userSex;
    /**
     * Age travels as text, so a caller holding an int must convert it first, for example 30 to
     * "30".
     */
    private String userAge;
    /**
     * areaCode is kept exactly as given; nothing here maps it to a place name.
     */
    private String areaCode;
    private String userProfile;
    public String getUserHeader() { return userHeader; }
    public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
    public String getViewCode() { return viewCode; }
    public void setViewCode(String viewCode) { this.viewCode = viewCode; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserMobile() { return userMobile; }
    public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
    public String getUserSex() { return userSex; }
    public void setUserSex(String userSex) { this.userSex = userSex; }
    public String getUserAge() { return userAge; }
    public void setUserAge(String userAge) { this.userAge = userAge; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getUserProfile() { return userProfile; }
    public void setUserProfile(String userProfile) { this.userProfile = userProfile; }
}
