/*
 * Request body for a paged search of masters that combines paging, an area filter, a name filter,
 * a position, and a sort column with its direction.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/repairuser/list. */
public class RepairuserlistBody {
    /**
     * Paging values are primitive ints, so an unset page or size is sent as 0 rather than left
     * out.
     */
    private int pageNum;
    private int pageSize;
    private String areaCode;
    private String orderByColumn;
    /**
     * The coordinates are strings, so no numeric format or range is enforced here.
     */
    private String gpsX;
    private String gpsY;
    private String realName;
    private String isAsc;
    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getOrderByColumn() { return orderByColumn; }
    public void setOrderByColumn(String orderByColumn) { this.orderByColumn = orderByColumn; }
    public String getGpsX() { return gpsX; }
    public void setGpsX(String gpsX) { this.gpsX = gpsX; }
    public String getGpsY() { return gpsY; }
    public void setGpsY(String gpsY) { this.gpsY = gpsY; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getIsAsc() { return isAsc; }
    public void setIsAsc(String isAsc) { this.isAsc = isAsc; }
}
