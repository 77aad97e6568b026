/*
 * Models a page of message rows shared by two lists. Each RowsDTO row holds only strings: the
 * owner and friend codes, the friend's name and photo, the last message and an unread marker, a
 * title and message text, and a creation time. The outer class declares no fields; DataDTO holds
 * the rows and a total.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/message/notice/friendlist and notice/system. */
public class FriendlistEntity {
    public static class DataDTO {
        /**
         * The rows sit under rows rather than list, unlike the other list models here, so code
         * shared with those models must not assume the same name.
         */
        private List<RowsDTO> rows;
        /**
         * total reads 0 when unset and is held apart from rows.size().
         */
        private int total;
        public List<RowsDTO> getRows() { return rows; }
        public void setRows(List<RowsDTO> rows) { this.rows = rows; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class RowsDTO {
            private String owner;
            private String friend;
            private String friend_name;
            private String friend_photo;
            private String lastMessage;
            /**
             * isUnread is a string, not a boolean, so callers compare its text. It is null when
             * unset.
             */
            private String isUnread;
            private String title;
            private String msg;
            private String createTime;
            public String getOwner() { return owner; }
            public void setOwner(String owner) { this.owner = owner; }
            public String getFriend() { return friend; }
            public void setFriend(String friend) { this.friend = friend; }
            public String getFriend_name() { return friend_name; }
            public void setFriend_name(String friend_name) { this.friend_name = friend_name; }
            public String getFriend_photo() { return friend_photo; }
            public void setFriend_photo(String friend_photo) { this.friend_photo = friend_photo; }
            public String getLastMessage() { return lastMessage; }
            public void setLastMessage(String lastMessage) { this.lastMessage = lastMessage; }
            public String getIsUnread() { return isUnread; }
            public void setIsUnread(String isUnread) { this.isUnread = isUnread; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getMsg() { return msg; }
            public void setMsg(String msg) { this.msg = msg; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
