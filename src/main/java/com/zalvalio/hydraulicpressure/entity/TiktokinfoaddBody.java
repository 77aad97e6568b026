/*
 * Request body for posting a video. It carries the video and cover references, title, description,
 * label, area, address and position, all as strings.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/tiktokinfo/add. */
public class TiktokinfoaddBody {
    /**
     * The cover image and the video are held as strings, so this body carries no file data itself.
     */
    private String tiktokVideoImg;
    private String tiktokVideo;
    private String tiktokTitle;
    private String tiktokDes;
    /**
     * tiktokLabel is a single string; if several labels are needed, how they are joined is left to
     * the caller and the server.
     */
    private String tiktokLabel;
    private String tiktokAreaCode;
    private String tiktokAddress;
    /**
     * The coordinates are text, so a double such as 120.15 must first become "120.15", and no
     * range check happens here.
     */
    private String tiktokGpsX;
    private String tiktokGpsY;
    public String getTiktokVideoImg() { return tiktokVideoImg; }
    public void setTiktokVideoImg(String tiktokVideoImg) { this.tiktokVideoImg = tiktokVideoImg; }
    public String getTiktokVideo() { return tiktokVideo; }
    public void setTiktokVideo(String tiktokVideo) { this.tiktokVideo = tiktokVideo; }
    public String getTiktokTitle() { return tiktokTitle; }
    public void setTiktokTitle(String tiktokTitle) { this.tiktokTitle = tiktokTitle; }
    public String getTiktokDes() { return tiktokDes; }
    public void setTiktokDes(String tiktokDes) { this.tiktokDes = tiktokDes; }
    public String getTiktokLabel() { return tiktokLabel; }
    public void setTiktokLabel(String tiktokLabel) { this.tiktokLabel = tiktokLabel; }
    public String getTiktokAreaCode() { return tiktokAreaCode; }
    public void setTiktokAreaCode(String tiktokAreaCode) { this.tiktokAreaCode = tiktokAreaCode; }
    public String getTiktokAddress() { return tiktokAddress; }
    public void setTiktokAddress(String tiktokAddress) { this.tiktokAddress = tiktokAddress; }
    public String getTiktokGpsX() { return tiktokGpsX; }
    public void setTiktokGpsX(String tiktokGpsX) { this.tiktokGpsX = tiktokGpsX; }
    public String getTiktokGpsY() { return tiktokGpsY; }
    public void setTiktokGpsY(String tiktokGpsY) { this.tiktokGpsY = tiktokGpsY; }
}
