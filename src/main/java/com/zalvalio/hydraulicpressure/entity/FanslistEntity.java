/*
 * Models a page of user relations shared by two lists. Each ListDTO row holds two user triples,
 * userCode/userName/userHeader and userCode2/userName2/userHeader2, plus isConcern. The outer
 * class declares no fields; DataDTO holds the rows and a total.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/frame/scFrameUserRelation/fansList and concernList. */
public class FanslistEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is held apart from list.size(), and it reads 0 when unset.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String userCode;
            private String userName;
            private String userHeader;
            /**
             * Nothing here ties the second triple to the first; each field is set and read on its
             * own.
             */
            private String userCode2;
            private String userName2;
            private String userHeader2;
            /**
             * isConcern is a string, not a boolean, so callers compare its text. It is null when
             * unset.
             */
            private String isConcern;
            public String getUserCode() { return userCode; }
            public void setUserCode(String userCode) { this.userCode = userCode; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public String getUserCode2() { return userCode2; }
            public void setUserCode2(String userCode2) { this.userCode2 = userCode2; }
            public String getUserName2() { return userName2; }
            public void setUserName2(String userName2) { this.userName2 = userName2; }
            public String getUserHeader2() { return userHeader2; }
            public void setUserHeader2(String userHeader2) { this.userHeader2 = userHeader2; }
            public String getIsConcern() { return isConcern; }
            public void setIsConcern(String isConcern) { this.isConcern = isConcern; }
        }
    }
}
