/*
 * Request body for a paged member list, filtered by name and sorted by a named column and
 * direction.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Body of api/frame/scFrameUserVip/vipList. */
public class VipListBody {
    /**
     * Paging values are ints, so an unset page or size goes out as 0.
     */
    private int pageNum;
    private int pageSize;
    private String userName;
    private String orderByColumn;
    /**
     * isAsc is a string, not a boolean, so its value is passed to the server as given.
     */
    private String isAsc;
    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getOrderByColumn() { return orderByColumn; }
    public void setOrderByColumn(String orderByColumn) { this.orderByColumn = orderByColumn; }
    public String getIsAsc() { return isAsc; }
    public void setIsAsc(String isAsc) { this.isAsc = isAsc; }
}
