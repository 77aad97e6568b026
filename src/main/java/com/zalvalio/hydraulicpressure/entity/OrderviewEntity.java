/*
 * Maps the detail of one order, shared by the user and master views, into one flat DataDTO whose
 * fields are all Strings. It groups order identity and status, fault and device text, media paths,
 * several money amounts, times, contact and location, the review rating and two sets of user
 * details, the second marked by a 2 suffix. Since every value is text, numbers and coordinates
 * must be parsed before use, and any field never set stays null.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Data of api/yeya/user/order/view and master/order/view (order detail). */
public class OrderviewEntity {
    /**
     * Unlike the list rows in OrderuserlistEntity, DataDTO does not implement Serializable, so
     * writing it with ObjectOutputStream throws NotSerializableException.
     */
    public static class DataDTO {
        private String orderCode;
        private String orderno;
        private String orderType;
        private String orderStatus;
        /**
         * orderFaultCode is held as text exactly as received; nothing here checks it or looks it
         * up.
         */
        private String orderFaultCode;
        private String deviceBrandModel;
        private String orderDes;
        private String orderPic;
        /**
         * orderPic, orderPic2 and orderVedio are separate String fields; orderPic2 also appears in
         * OrderuserlistEntity rows, so a list row and its detail share that key.
         */
        private String orderPic2;
        private String orderVedio;
        /**
         * orderMoney, orderMoneyPlus and orderMoneyShifu repeat the names of the list-row money
         * fields; being text, "20" + "5" yields "205", so convert, for instance with new
         * BigDecimal("20"), before any sum.
         */
        private String orderMoney;
        private String orderMoneyPlus;
        private String orderMoneyShifu;
        /**
         * The field is itself named getOrderMoney, so its getter is getGetOrderMoney, while
         * getOrderMoney() reads orderMoney; swapping the two calls reads the other amount.
         */
        private String getOrderMoney;
        /**
         * deductionMoney, refundMoney and rewMoney are further independent amounts; none of them
         * is computed from the others in this class.
         */
        private String deductionMoney;
        private String refundMoney;
        private String rewMoney;
        private String rewTime;
        /**
         * orderOverdueTime, like rewTime and createTime, stays as received text, so comparing
         * times means parsing them in whatever format the reply uses.
         */
        private String orderOverdueTime;
        private String orderMsgWorked;
        /**
         * orderPhotoWill and orderPhotoWorked use the same keys that OrdereditBody sends.
         */
        private String orderPhotoWill;
        private String orderPhotoWorked;
        private String linker;
        private String linkerMobile;
        private String areaNames;
        private String orderAddr;
        /**
         * The coordinates are text; Double.parseDouble turns "30.5" into 30.5 and throws
         * NullPointerException when the field is null.
         */
        private String orderGpsX;
        private String orderGpsY;
        /**
         * distance and distance2 arrive as ready text; nothing here computes them from the
         * coordinates.
         */
        private String distance;
        private String distance2;
        private String remarks;
        /**
         * reviewStar is text like the other ratings, so "4" must be parsed before any numeric
         * comparison.
         */
        private String reviewStar;
        private String createTime;
        /**
         * userCode, userName, userHeader and userLevel form the first user set.
         */
        private String userCode;
        private String userName;
        private String userHeader;
        private String userLevel;
        /**
         * The suffix-2 set repeats those four names and adds userMobile2, which has no counterpart
         * in the first set; getUserName2 and getUserName read different fields, so keep the suffix
         * when switching between them.
         */
        private String userCode2;
        private String userName2;
        private String userHeader2;
        private String userMobile2;
        private String userLevel2;
        /**
         * specialSkill is a single String; nothing here splits it into parts.
         */
        private String specialSkill;
        public String getOrderCode() { return orderCode; }
        public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
        public String getOrderno() { return orderno; }
        public void setOrderno(String orderno) { this.orderno = orderno; }
        public String getOrderType() { return orderType; }
        public void setOrderType(String orderType) { this.orderType = orderType; }
        public String getOrderStatus() { return orderStatus; }
        public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
        public String getOrderFaultCode() { return orderFaultCode; }
        public void setOrderFaultCode(String orderFaultCode) { this.orderFaultCode = orderFaultCode; }
        public String getDeviceBrandModel() { return deviceBrandModel; }
        public void setDeviceBrandModel(String deviceBrandModel) { this.deviceBrandModel = deviceBrandModel; }
        public String getOrderDes() { return orderDes; }
        public void setOrderDes(String orderDes) { this.orderDes = orderDes; }
        public String getOrderPic() { return orderPic; }
        public void setOrderPic(String orderPic) { this.orderPic = orderPic; }
        public String getOrderPic2() { return orderPic2; }
        public void setOrderPic2(String orderPic2) { this.orderPic2 = orderPic2; }
        public String getOrderVedio() { return orderVedio; }
        public void setOrderVedio(String orderVedio) { this.orderVedio = orderVedio; }
        public String getOrderMoney() { return orderMoney; }
        public void setOrderMoney(String orderMoney) { this.orderMoney = orderMoney; }
        public String getOrderMoneyPlus() { return orderMoneyPlus; }
        public void setOrderMoneyPlus(String orderMoneyPlus) { this.orderMoneyPlus = orderMoneyPlus; }
        public String getOrderMoneyShifu() { return orderMoneyShifu; }
        public void setOrderMoneyShifu(String orderMoneyShifu) { this.orderMoneyShifu = orderMoneyShifu; }
        public String getGetOrderMoney() { return getOrderMoney; }
        public void setGetOrderMoney(String getOrderMoney) { this.getOrderMoney = getOrderMoney; }
        public String getDeductionMoney() { return deductionMoney; }
        public void setDeductionMoney(String deductionMoney) { this.deductionMoney = deductionMoney; }
        public String getRefundMoney() { return refundMoney; }
        public void setRefundMoney(String refundMoney) { this.refundMoney = refundMoney; }
        public String getRewMoney() { return rewMoney; }
        public void setRewMoney(String rewMoney) { this.rewMoney = rewMoney; }
        public String getRewTime() { return rewTime; }
        public void setRewTime(String rewTime) { this.rewTime = rewTime; }
        public String getOrderOverdueTime() { return orderOverdueTime; }
        public void setOrderOverdueTime(String orderOverdueTime) { this.orderOverdueTime = orderOverdueTime; }
        public String getOrderMsgWorked() { return orderMsgWorked; }
        public void setOrderMsgWorked(String orderMsgWorked) { this.orderMsgWorked = orderMsgWorked; }
        public String getOrderPhotoWill() { return orderPhotoWill; }
        public void setOrderPhotoWill(String orderPhotoWill) { this.orderPhotoWill = orderPhotoWill; }
        public String getOrderPhotoWorked() { return orderPhotoWorked; }
        public void setOrderPhotoWorked(String orderPhotoWorked) { this.orderPhotoWorked = orderPhotoWorked; }
        public String getLinker() { return linker; }
        public void setLinker(String linker) { this.linker = linker; }
        public String getLinkerMobile() { return linkerMobile; }
        public void setLinkerMobile(String linkerMobile) { this.linkerMobile = linkerMobile; }
        public String getAreaNames() { return areaNames; }
        public void setAreaNames(String areaNames) { this.areaNames = areaNames; }
        public String getOrderAddr() { return orderAddr; }
        public void setOrderAddr(String orderAddr) { this.orderAddr = orderAddr; }
        public String getOrderGpsX() { return orderGpsX; }
        public void setOrderGpsX(String orderGpsX) { this.orderGpsX = orderGpsX; }
        public String getOrderGpsY() { return orderGpsY; }
        public void setOrderGpsY(String orderGpsY) { this.orderGpsY = orderGpsY; }
        public String getDistance() { return distance; }
        public void setDistance(String distance) { this.distance = distance; }
        public String getDistance2() { return distance2; }
        public void setDistance2(String distance2) { this.distance2 = distance2; }
        public String getRemarks() { return remarks; }
        public void setRemarks(String remarks) { this.remarks = remarks; }
        public String getReviewStar() { return reviewStar; }
        public void setReviewStar(String reviewStar) { this.reviewStar = reviewStar; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        public String getUserCode() { return userCode; }
        public void setUserCode(String userCode) { this.userCode = userCode; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserHeader() { return userHeader; }
        public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
        public String getUserLevel() { return userLevel; }
        public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
        public String getUserCode2() { return userCode2; }
        public void setUserCode2(String userCode2) { this.userCode2 = userCode2; }
        public String getUserName2() { return userName2; }
        public void setUserName2(String userName2) { this.userName2 = userName2; }
        public String getUserHeader2() { return userHeader2; }
        public void setUserHeader2(String userHeader2) { this.userHeader2 = userHeader2; }
        public String getUserMobile2() { return userMobile2; }
        public void setUserMobile2(String userMobile2) { this.userMobile2 = userMobile2; }
        public String getUserLevel2() { return userLevel2; }
        public void setUserLevel2(String userLevel2) { this.userLevel2 = userLevel2; }
        public String getSpecialSkill() { return specialSkill; }
        public void setSpecialSkill(String specialSkill) { this.specialSkill = specialSkill; }
    }
}
