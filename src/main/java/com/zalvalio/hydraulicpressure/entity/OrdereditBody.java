/*
 * Request payload of four text fields that the caller fills through the setters before sending;
 * any field left unset stays null.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/master/order/edit. */
public class OrdereditBody {
    private String orderCode;
    private String orderStatus;
    /**
     * orderPhotoWill and orderPhotoWorked use the same key names as the matching fields of
     * OrderviewEntity.DataDTO, so values read from an order detail can be set here unchanged.
     */
    private String orderPhotoWill;
    private String orderPhotoWorked;
    public String getOrderCode() { return orderCode; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
    public String getOrderPhotoWill() { return orderPhotoWill; }
    public void setOrderPhotoWill(String orderPhotoWill) { this.orderPhotoWill = orderPhotoWill; }
    public String getOrderPhotoWorked() { return orderPhotoWorked; }
    public void setOrderPhotoWorked(String orderPhotoWorked) { this.orderPhotoWorked = orderPhotoWorked; }
}
