/*
 * Bean for the paging, title, sort, type and status filters of a user order list request.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/user/order/orderList. */
public class OrderListBody {
    /**
     * pageNum and pageSize are ints and read 0 when unset, while every String filter reads null.
     */
    private int pageNum;
    private int pageSize;
    private String orderTitle;
    /**
     * orderByColumn and isAsc are Strings passed as set; nothing here restricts them to known
     * values.
     */
    private String orderByColumn;
    private String isAsc;
    private String type;
    private String orderStatus;
    public int getPageNum() { return pageNum; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public String getOrderTitle() { return orderTitle; }
    public void setOrderTitle(String orderTitle) { this.orderTitle = orderTitle; }
    public String getOrderByColumn() { return orderByColumn; }
    public void setOrderByColumn(String orderByColumn) { this.orderByColumn = orderByColumn; }
    public String getIsAsc() { return isAsc; }
    public void setIsAsc(String isAsc) { this.isAsc = isAsc; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
}
