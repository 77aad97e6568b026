/*
 * Models a page of comments two levels deep. Each ListDTO is a top-level comment with its code,
 * text and author, and it carries its replies as a list of ReplyDTO. A ReplyDTO has no code or
 * reply list of its own, so this model cannot hold a reply to a reply. The outer class declares no
 * fields; DataDTO holds the rows and a total.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/yeya/comment/list. */
public class CommentlistEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is an int held apart from list.size(), and it reads 0 when unset.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            /**
             * comCode is the value a reply sends as parentCode in CommentreplyBody.
             */
            private String comCode;
            private String comMsg;
            private String userName;
            private String userHeader;
            /**
             * reply is null, not empty, when never set, so callers check it before iterating.
             */
            private List<ReplyDTO> reply;
            public String getComCode() { return comCode; }
            public void setComCode(String comCode) { this.comCode = comCode; }
            public String getComMsg() { return comMsg; }
            public void setComMsg(String comMsg) { this.comMsg = comMsg; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public List<ReplyDTO> getReply() { return reply; }
            public void setReply(List<ReplyDTO> reply) { this.reply = reply; }
            public static class ReplyDTO {
                private String comMsg;
                private String userName;
                private String userHeader;
                public String getComMsg() { return comMsg; }
                public void setComMsg(String comMsg) { this.comMsg = comMsg; }
                public String getUserName() { return userName; }
                public void setUserName(String userName) { this.userName = userName; }
                public String getUserHeader() { return userHeader; }
                public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            }
        }
    }
}
