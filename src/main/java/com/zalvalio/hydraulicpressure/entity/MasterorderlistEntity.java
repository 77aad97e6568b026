/*
 * Bean tree for a page of orders, where DataDTO carries one ListDTO per order and an int total.
 * Each ListDTO holds the order's codes, device, text, money, distance, customer, position, address
 * and time, a list of OrderTagsDTO icons, and a transaction-rate icon with its text. Nothing here
 * computes or checks a value; each field keeps what was set.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/yeya/master/order/list and list2 (orders open to masters). */
public class MasterorderlistEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is separate from list, so list.size() may be smaller; when unset, total reads 0
         * and list reads null.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String orderCode;
            private String orderType;
            private String deviceBrandModel;
            private String orderDes;
            private String orderPic2;
            /**
             * orderMoney is a primitive double, so an unset amount reads 0.0 and cannot be told
             * from a real zero, and a double holds amounts such as 0.1 only approximately, so
             * format it before showing.
             */
            private double orderMoney;
            /**
             * orderMoneyPlus is a String while orderMoney is a double, so adding the two first
             * needs a parse of this one, and a null here must be handled.
             */
            private String orderMoneyPlus;
            /**
             * distance is held as text, so sorting by it needs a parse; nothing here derives it
             * from the order coordinates.
             */
            private String distance;
            /**
             * isSend is a String flag, so any check must compare text.
             */
            private String isSend;
            private String userName;
            private String userHeader;
            /**
             * orderGpsX and orderGpsY are Strings, kept apart from the request's gpsX and gpsY.
             */
            private String orderGpsX;
            private String orderGpsY;
            private String orderFaultDescription;
            private String orderAddress;
            private String addTime;
            /**
             * orderTags is a list of OrderTagsDTO, each holding only an icon String; it reads null
             * when unset, so iterate only after a null check.
             */
            private List<OrderTagsDTO> orderTags;
            /**
             * transactionRateIcon and transactionRateDesc pair an icon with its text; both are
             * plain Strings.
             */
            private String transactionRateIcon;
            private String transactionRateDesc;
            public String getOrderCode() { return orderCode; }
            public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
            public String getOrderType() { return orderType; }
            public void setOrderType(String orderType) { this.orderType = orderType; }
            public String getDeviceBrandModel() { return deviceBrandModel; }
            public void setDeviceBrandModel(String deviceBrandModel) { this.deviceBrandModel = deviceBrandModel; }
            public String getOrderDes() { return orderDes; }
            public void setOrderDes(String orderDes) { this.orderDes = orderDes; }
            public String getOrderPic2() { return orderPic2; }
            public void setOrderPic2(String orderPic2) { this.orderPic2 = orderPic2; }
            public double getOrderMoney() { return orderMoney; }
            public void setOrderMoney(double orderMoney) { this.orderMoney = orderMoney; }
            public String getOrderMoneyPlus() { return orderMoneyPlus; }
            public void setOrderMoneyPlus(String orderMoneyPlus) { this.orderMoneyPlus = orderMoneyPlus; }
            public String getDistance() { return distance; }
            public void setDistance(String distance) { this.distance = distance; }
            public String getIsSend() { return isSend; }
            public void setIsSend(String isSend) { this.isSend = isSend; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public String getOrderGpsX() { return orderGpsX; }
            public void setOrderGpsX(String orderGpsX) { this.orderGpsX = orderGpsX; }
            public String getOrderGpsY() { return orderGpsY; }
            public void setOrderGpsY(String orderGpsY) { this.orderGpsY = orderGpsY; }
            public String getOrderFaultDescription() { return orderFaultDescription; }
            public void setOrderFaultDescription(String orderFaultDescription) { this.orderFaultDescription = orderFaultDescription; }
            public String getOrderAddress() { return orderAddress; }
            public void setOrderAddress(String orderAddress) { this.orderAddress = orderAddress; }
            public String getAddTime() { return addTime; }
            public void setAddTime(String addTime) { this.addTime = addTime; }
            public List<OrderTagsDTO> getOrderTags() { return orderTags; }
            public void setOrderTags(List<OrderTagsDTO> orderTags) { this.orderTags = orderTags; }
            public String getTransactionRateIcon() { return transactionRateIcon; }
            public void setTransactionRateIcon(String transactionRateIcon) { this.transactionRateIcon = transactionRateIcon; }
            public String getTransactionRateDesc() { return transactionRateDesc; }
            public void setTransactionRateDesc(String transactionRateDesc) { this.transactionRateDesc = transactionRateDesc; }
            /**
             * A tag holds a single icon String and no label.
             */
            public static class OrderTagsDTO {
                private String tagIcon;
                public String getTagIcon() { return tagIcon; }
                public void setTagIcon(String tagIcon) { this.tagIcon = tagIcon; }
            }
        }
    }
}
