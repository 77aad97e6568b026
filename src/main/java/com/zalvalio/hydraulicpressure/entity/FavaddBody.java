/*
 * Carries a video code, userCode2 and userType, all as strings; each stays null unless it is set.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Body of api/yeya/fav/add. */
public class FavaddBody {
    private String tiktokCode;
    private String userCode2;
    /**
     * userType is a string, so any type code is held as text.
     */
    private String userType;
    public String getTiktokCode() { return tiktokCode; }
    public void setTiktokCode(String tiktokCode) { this.tiktokCode = tiktokCode; }
    public String getUserCode2() { return userCode2; }
    public void setUserCode2(String userCode2) { this.userCode2 = userCode2; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
}
