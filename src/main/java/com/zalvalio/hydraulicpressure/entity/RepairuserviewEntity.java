/*
 * Holds one master's profile in a static nested bean whose personal, skill and rating details are
 * all plain strings, with no parsing or checks.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Data of api/yeya/repairuser/view (one master). */
public class RepairuserviewEntity {
    public static class DataDTO {
        private String realName;
        private String realPhoto;
        private String realSex;
        /**
         * Age is a string, so "35" must be parsed before numeric use, and an absent value is null,
         * not 0.
         */
        private String realAge;
        private String realSkill;
        /**
         * The rating and the order count are strings too, so "4.5" or "12" must be parsed before
         * any arithmetic, and each reads null when absent.
         */
        private String realReviewStar;
        private String orderNumber;
        private String userLevel;
        public String getRealName() { return realName; }
        public void setRealName(String realName) { this.realName = realName; }
        public String getRealPhoto() { return realPhoto; }
        public void setRealPhoto(String realPhoto) { this.realPhoto = realPhoto; }
        public String getRealSex() { return realSex; }
        public void setRealSex(String realSex) { this.realSex = realSex; }
        public String getRealAge() { return realAge; }
        public void setRealAge(String realAge) { this.realAge = realAge; }
        public String getRealSkill() { return realSkill; }
        public void setRealSkill(String realSkill) { this.realSkill = realSkill; }
        public String getRealReviewStar() { return realReviewStar; }
        public void setRealReviewStar(String realReviewStar) { this.realReviewStar = realReviewStar; }
        public String getOrderNumber() { return orderNumber; }
        public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
        public String getUserLevel() { return userLevel; }
        public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
    }
}
