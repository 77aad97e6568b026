/*
 * DataBean holds only the noticeTask string, the same field name that FrameConfigsaveBody carries.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Reply of api/frame/frameConfig/view2. */
public class FArameConfigviewEntity {
    public static class DataBean {
        private String noticeTask;
        public String getNoticeTask() { return noticeTask; }
        public void setNoticeTask(String noticeTask) { this.noticeTask = noticeTask; }
    }
}
