/*
 * Carries only noticeTask, the field that FArameConfigviewEntity.DataBean reads, so a value read
 * there can be saved back unchanged.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/frame/frameConfig/save. */
public class FrameConfigsaveBody {
    private String noticeTask;
    public String getNoticeTask() { return noticeTask; }
    public void setNoticeTask(String noticeTask) { this.noticeTask = noticeTask; }
}
