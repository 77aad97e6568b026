/*
 * Models one page of a master search. DataDTO holds the page's entries and a total count, and each
 * ListDTO describes one master with name, photo, skill, rating, order count, distance, level and
 * position. Every entry value is a string, so ratings, counts and distances must be parsed by the
 * reader before any arithmetic.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/yeya/repairuser/list (masters near the user). */
public class RepairuserlistEntity {
    public static class DataDTO {
        /**
         * list stays null until it is set, so callers should check it before iterating.
         */
        private List<ListDTO> list;
        /**
         * total is stored apart from list, so list.size() and total are never checked against each
         * other; an absent total reads as 0.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String userCode;
            private String realName;
            private String realPhoto;
            private String realSkill;
            private String realReviewStar;
            private String orderNumber;
            /**
             * distance arrives as text, so a value such as "1.5" must be parsed before comparing
             * or sorting by it.
             */
            private String distance;
            private String userLevel;
            private String gpsX;
            private String gpsY;
            public String getUserCode() { return userCode; }
            public void setUserCode(String userCode) { this.userCode = userCode; }
            public String getRealName() { return realName; }
            public void setRealName(String realName) { this.realName = realName; }
            public String getRealPhoto() { return realPhoto; }
            public void setRealPhoto(String realPhoto) { this.realPhoto = realPhoto; }
            public String getRealSkill() { return realSkill; }
            public void setRealSkill(String realSkill) { this.realSkill = realSkill; }
            public String getRealReviewStar() { return realReviewStar; }
            public void setRealReviewStar(String realReviewStar) { this.realReviewStar = realReviewStar; }
            public String getOrderNumber() { return orderNumber; }
            public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
            public String getDistance() { return distance; }
            public void setDistance(String distance) { this.distance = distance; }
            public String getUserLevel() { return userLevel; }
            public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
            public String getGpsX() { return gpsX; }
            public void setGpsX(String gpsX) { this.gpsX = gpsX; }
            public String getGpsY() { return gpsY; }
            public void setGpsY(String gpsY) { this.gpsY = gpsY; }
        }
    }
}
