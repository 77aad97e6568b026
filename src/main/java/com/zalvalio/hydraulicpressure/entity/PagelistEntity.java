/*
 * Maps one page of relation rows in DataDTO, each row giving the display details of one related
 * user, with an int total stored beside the list.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Reply of api/frame/scFrameUserRelation/page/list (the user's relations, shown by FriendsAct as 我的推荐). */
public class PagelistEntity {
    public static class DataDTO {
        /**
         * getList returns the stored list itself; list stays null rather than empty when never
         * set, and total then stays 0.
         */
        private List<ListDTO> list;
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String userName;
            private String userHeader;
            /**
             * userLevel is text here, as in PersonalInfoEntity and OrderviewEntity, so level
             * comparisons need parsing first.
             */
            private String userLevel;
            private String createTime;
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public String getUserLevel() { return userLevel; }
            public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
