/*
 * Bean holding every field of a new order request as a String: pictures, video, fault code,
 * contact, area, address, position, text, device, money and the pay flag. Nothing here fills
 * defaults or validates, so each unset field stays null.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Body of api/yeya/user/order/add. */
public class OrderAddBody {
    /**
     * orderPic and orderPic2 are separate Strings; this type does not relate them or check either
     * one.
     */
    private String orderPic;
    private String orderPic2;
    /**
     * The name orderVedio is the key a name-based mapper would send, so renaming it changes the
     * body.
     */
    private String orderVedio;
    private String orderFaultCode;
    /**
     * linker and linkerMobile carry the contact as text; no phone format check runs here.
     */
    private String linker;
    private String linkerMobile;
    private String areaCode;
    private String orderAddr;
    /**
     * orderGpsX and orderGpsY are Strings, so a coordinate travels as text with no range check.
     */
    private String orderGpsX;
    private String orderGpsY;
    private String orderDes;
    private String deviceBrandModel;
    /**
     * orderMoney, isPay and orderMoneyPlus are all Strings, so an amount or a flag goes out as
     * whatever text was set.
     */
    private String orderMoney;
    private String isPay;
    private String orderMoneyPlus;
    public String getOrderPic() { return orderPic; }
    public void setOrderPic(String orderPic) { this.orderPic = orderPic; }
    public String getOrderPic2() { return orderPic2; }
    public void setOrderPic2(String orderPic2) { this.orderPic2 = orderPic2; }
    public String getOrderVedio() { return orderVedio; }
    public void setOrderVedio(String orderVedio) { this.orderVedio = orderVedio; }
    public String getOrderFaultCode() { return orderFaultCode; }
    public void setOrderFaultCode(String orderFaultCode) { this.orderFaultCode = orderFaultCode; }
    public String getLinker() { return linker; }
    public void setLinker(String linker) { this.linker = linker; }
    public String getLinkerMobile() { return linkerMobile; }
    public void setLinkerMobile(String linkerMobile) { this.linkerMobile = linkerMobile; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getOrderAddr() { return orderAddr; }
    public void setOrderAddr(String orderAddr) { this.orderAddr = orderAddr; }
    public String getOrderGpsX() { return orderGpsX; }
    public void setOrderGpsX(String orderGpsX) { this.orderGpsX = orderGpsX; }
    public String getOrderGpsY() { return orderGpsY; }
    public void setOrderGpsY(String orderGpsY) { this.orderGpsY = orderGpsY; }
    public String getOrderDes() { return orderDes; }
    public void setOrderDes(String orderDes) { this.orderDes = orderDes; }
    public String getDeviceBrandModel() { return deviceBrandModel; }
    public void setDeviceBrandModel(String deviceBrandModel) { this.deviceBrandModel = deviceBrandModel; }
    public String getOrderMoney() { return orderMoney; }
    public void setOrderMoney(String orderMoney) { this.orderMoney = orderMoney; }
    public String getIsPay() { return isPay; }
    public void setIsPay(String isPay) { this.isPay = isPay; }
    public String getOrderMoneyPlus() { return orderMoneyPlus; }
    public void setOrderMoneyPlus(String orderMoneyPlus) { this.orderMoneyPlus = orderMoneyPlus; }
}
