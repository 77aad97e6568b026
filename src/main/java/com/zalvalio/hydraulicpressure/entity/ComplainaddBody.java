/*
 * Carries one complaint: the video code, a cause, free text, an image reference, a video
 * reference, and userCode2, each held as a single string. The class has no constructor arguments
 * or checks, so callers build it empty and set what they have.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/cms/complain/add and video/complain. */
public class ComplainaddBody {
    /**
     * Fields a caller leaves unset stay null, and the same class serves both complaint calls.
     */
    private String tiktokCode;
    private String complianCause;
    private String complianContent;
    private String complianImg;
    private String complianVideo;
    private String userCode2;
    public String getTiktokCode() { return tiktokCode; }
    public void setTiktokCode(String tiktokCode) { this.tiktokCode = tiktokCode; }
    public String getComplianCause() { return complianCause; }
    public void setComplianCause(String complianCause) { this.complianCause = complianCause; }
    public String getComplianContent() { return complianContent; }
    public void setComplianContent(String complianContent) { this.complianContent = complianContent; }
    public String getComplianImg() { return complianImg; }
    public void setComplianImg(String complianImg) { this.complianImg = complianImg; }
    public String getComplianVideo() { return complianVideo; }
    public void setComplianVideo(String complianVideo) { this.complianVideo = complianVideo; }
    public String getUserCode2() { return userCode2; }
    public void setUserCode2(String userCode2) { this.userCode2 = userCode2; }
}
