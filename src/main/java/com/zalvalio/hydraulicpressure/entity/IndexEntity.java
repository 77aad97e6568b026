/*
 * Bean holding four agent figures as getter/setter pairs.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Data of api/frame/scFrameUserVipApply/index (agent figures). */
public class IndexEntity {
    /**
     * Every figure is a String, not a number, so it can be shown as received but must be parsed
     * before any sum or comparison; each is null until set.
     */
    private String userCount;
    private String todayOrderCount;
    private String todayMoney;
    private String thisMonthMoney;
    public String getUserCount() { return userCount; }
    public void setUserCount(String userCount) { this.userCount = userCount; }
    public String getTodayOrderCount() { return todayOrderCount; }
    public void setTodayOrderCount(String todayOrderCount) { this.todayOrderCount = todayOrderCount; }
    public String getTodayMoney() { return todayMoney; }
    public void setTodayMoney(String todayMoney) { this.todayMoney = todayMoney; }
    public String getThisMonthMoney() { return thisMonthMoney; }
    public void setThisMonthMoney(String thisMonthMoney) { this.thisMonthMoney = thisMonthMoney; }
}
