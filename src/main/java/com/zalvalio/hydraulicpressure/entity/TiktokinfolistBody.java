/*
 * Request body for a paged video search, filtered by area, position and title.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/tiktokinfo/list. */
public class TiktokinfolistBody {
    private String tiktokAreaCode;
    private String tiktokGpsX;
    private String tiktokGpsY;
    /**
     * The title filter is a string, and null leaves it unset in this object.
     */
    private String tiktokTitle;
    /**
     * pageSize and pageNum are ints, so an unset value is sent as 0 rather than omitted; the
     * caller sets both for each page.
     */
    private int pageSize;
    private int pageNum;
    public String getTiktokAreaCode() { return tiktokAreaCode; }
    public void setTiktokAreaCode(String tiktokAreaCode) { this.tiktokAreaCode = tiktokAreaCode; }
    public String getTiktokGpsX() { return tiktokGpsX; }
    public void setTiktokGpsX(String tiktokGpsX) { this.tiktokGpsX = tiktokGpsX; }
    public String getTiktokGpsY() { return tiktokGpsY; }
    public void setTiktokGpsY(String tiktokGpsY) { this.tiktokGpsY = tiktokGpsY; }
    public String getTiktokTitle() { return tiktokTitle; }
    public void setTiktokTitle(String tiktokTitle) { this.tiktokTitle = tiktokTitle; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
}
