/*
 * The nested DataDTO holds the unread flag as a String, so a check compares text, and null matches
 * nothing.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Data of api/message/notice/isUnread ("0" = something unread). */
public class NoticeisUnreadEntity {
    public static class DataDTO {
        private String isUnread;
        public String getIsUnread() { return isUnread; }
        public void setIsUnread(String isUnread) { this.isUnread = isUnread; }
    }
}
