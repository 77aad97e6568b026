/*
 * Models one page of the member list. DataDTO pairs the page's entries with a total count, and
 * each ListDTO gives one member's name, avatar, level, order count and latest order time, all as
 * strings.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/frame/scFrameUserVip/vipList. */
public class ScFrameUserVipvipListEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is kept apart from list, so it can exceed the number of entries on the page; when
         * absent it reads as 0.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String userName;
            private String userHeader;
            private String userLevel;
            private String orderNumber;
            /**
             * recentlyOrderTime is received text; it must be parsed before any date comparison,
             * and it reads null for a member with no value.
             */
            private String recentlyOrderTime;
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public String getUserLevel() { return userLevel; }
            public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
            public String getOrderNumber() { return orderNumber; }
            public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
            public String getRecentlyOrderTime() { return recentlyOrderTime; }
            public void setRecentlyOrderTime(String recentlyOrderTime) { this.recentlyOrderTime = recentlyOrderTime; }
        }
    }
}
