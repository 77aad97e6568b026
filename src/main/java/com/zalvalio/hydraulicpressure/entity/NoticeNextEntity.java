/*
 * Bean holding a user's code, name and header, with a nested TiktokInfoDTO for a video and its
 * image; each field is a String or that nested object.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Who acted on which video, decoded from NoticeEntity.text. */
public class NoticeNextEntity {
    private String userCode;
    private String userName;
    private String userHeader;
    /**
     * tiktokInfo reads null when unset, so read tiktokVideo or tiktokVideoImg only after checking
     * it.
     */
    private TiktokInfoDTO tiktokInfo;
    public String getUserCode() { return userCode; }
    public void setUserCode(String userCode) { this.userCode = userCode; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserHeader() { return userHeader; }
    public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
    public TiktokInfoDTO getTiktokInfo() { return tiktokInfo; }
    public void setTiktokInfo(TiktokInfoDTO tiktokInfo) { this.tiktokInfo = tiktokInfo; }
    /**
     * Only two fields, the video and its image, both plain Strings.
     */
    public static class TiktokInfoDTO {
        private String tiktokVideo;
        private String tiktokVideoImg;
        public String getTiktokVideo() { return tiktokVideo; }
        public void setTiktokVideo(String tiktokVideo) { this.tiktokVideo = tiktokVideo; }
        public String getTiktokVideoImg() { return tiktokVideoImg; }
        public void setTiktokVideoImg(String tiktokVideoImg) { this.tiktokVideoImg = tiktokVideoImg; }
    }
}
