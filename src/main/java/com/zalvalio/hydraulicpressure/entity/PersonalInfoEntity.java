/*
 * Unlike the other entities here, the outer class keeps code and msg next to the data, so one
 * object carries both the reply status and the profile. DataBean fields are all Strings, including
 * counts, balance and age, and any field never set stays null.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Whole reply of api/frame/scFrameUserVip/personalInfo (DataBean is the data). */
public class PersonalInfoEntity {
    /**
     * code is an int, so a reply without it reads as 0, not null; code alone cannot tell a missing
     * value from a zero.
     */
    private int code;
    private String msg;
    /**
     * data stays null when never set, so getData().getUserName() throws NullPointerException in
     * that case; check getData() first.
     */
    private DataBean data;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean {
        private String userCode;
        private String userName;
        private String userHeader;
        private String userPhoto;
        private String userMobile;
        private String userSex;
        /**
         * userAge is text: Integer.parseInt("30") gives 30 before any arithmetic, and parseInt
         * throws NumberFormatException on text that is not a whole number.
         */
        private String userAge;
        private String userProfile;
        private String userLevel;
        /**
         * expireDate is kept as received text; no date parsing happens here.
         */
        private String expireDate;
        /**
         * userBalance and userIntegral are text amounts; "10" + "5" gives "105", so convert them
         * before adding.
         */
        private String userBalance;
        private String userIntegral;
        /**
         * fansNumber and concernNumber are counts held as Strings, to be compared only after
         * parsing.
         */
        private String fansNumber;
        private String concernNumber;
        private String areaCode;
        private String areaNames;
        /**
         * viewCode shares its key name with RegisterBody.viewCode.
         */
        private String viewCode;
        private String userOpenidApp;
        public String getUserCode() { return userCode; }
        public void setUserCode(String userCode) { this.userCode = userCode; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserHeader() { return userHeader; }
        public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
        public String getUserPhoto() { return userPhoto; }
        public void setUserPhoto(String userPhoto) { this.userPhoto = userPhoto; }
        public String getUserMobile() { return userMobile; }
        public void setUserMobile(String userMobile) { this.userMobile = userMobile; }
        public String getUserSex() { return userSex; }
        public void setUserSex(String userSex) { this.userSex = userSex; }
        public String getUserAge() { return userAge; }
        public void setUserAge(String userAge) { this.userAge = userAge; }
        public String getUserProfile() { return userProfile; }
        public void setUserProfile(String userProfile) { this.userProfile = userProfile; }
        public String getUserLevel() { return userLevel; }
        public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
        public String getExpireDate() { return expireDate; }
        public void setExpireDate(String expireDate) { this.expireDate = expireDate; }
        public String getUserBalance() { return userBalance; }
        public void setUserBalance(String userBalance) { this.userBalance = userBalance; }
        public String getUserIntegral() { return userIntegral; }
        public void setUserIntegral(String userIntegral) { this.userIntegral = userIntegral; }
        public String getFansNumber() { return fansNumber; }
        public void setFansNumber(String fansNumber) { this.fansNumber = fansNumber; }
        public String getConcernNumber() { return concernNumber; }
        public void setConcernNumber(String concernNumber) { this.concernNumber = concernNumber; }
        public String getAreaCode() { return areaCode; }
        public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
        public String getAreaNames() { return areaNames; }
        public void setAreaNames(String areaNames) { this.areaNames = areaNames; }
        public String getViewCode() { return viewCode; }
        public void setViewCode(String viewCode) { this.viewCode = viewCode; }
        public String getUserOpenidApp() { return userOpenidApp; }
        public void setUserOpenidApp(String userOpenidApp) { this.userOpenidApp = userOpenidApp; }
    }
}
