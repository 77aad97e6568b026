/*
 * Bean tree for a page of a master's own orders, where DataDTO carries one ListDTO per order and
 * an int total. Each ListDTO holds the order's code, type, status, device, text, pictures, money,
 * photos and creation time, all as Strings.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/yeya/master/order/myOrder/list (a master's orders). */
public class MyOrderlistEntity {
    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is separate from list, so list.size() may differ; when unset, total reads 0 and
         * list reads null.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO {
            private String orderCode;
            private String orderType;
            /**
             * orderStatus is a String, so a status check compares text, and null matches no status
             * value.
             */
            private String orderStatus;
            private String deviceBrandModel;
            private String orderDes;
            private String orderPic2;
            /**
             * orderMoney is a String here, while MasterorderlistEntity holds orderMoney as a
             * double, so code that moves an order between the two types must convert it.
             */
            private String orderMoney;
            private String orderMoneyPlus;
            /**
             * orderPhotoWill and orderPhotoWorked are separate Strings, apart from orderPic2;
             * nothing here relates them.
             */
            private String orderPhotoWill;
            private String orderPhotoWorked;
            /**
             * createTime is held as text and is not parsed here.
             */
            private String createTime;
            public String getOrderCode() { return orderCode; }
            public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
            public String getOrderType() { return orderType; }
            public void setOrderType(String orderType) { this.orderType = orderType; }
            public String getOrderStatus() { return orderStatus; }
            public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
            public String getDeviceBrandModel() { return deviceBrandModel; }
            public void setDeviceBrandModel(String deviceBrandModel) { this.deviceBrandModel = deviceBrandModel; }
            public String getOrderDes() { return orderDes; }
            public void setOrderDes(String orderDes) { this.orderDes = orderDes; }
            public String getOrderPic2() { return orderPic2; }
            public void setOrderPic2(String orderPic2) { this.orderPic2 = orderPic2; }
            public String getOrderMoney() { return orderMoney; }
            public void setOrderMoney(String orderMoney) { this.orderMoney = orderMoney; }
            public String getOrderMoneyPlus() { return orderMoneyPlus; }
            public void setOrderMoneyPlus(String orderMoneyPlus) { this.orderMoneyPlus = orderMoneyPlus; }
            public String getOrderPhotoWill() { return orderPhotoWill; }
            public void setOrderPhotoWill(String orderPhotoWill) { this.orderPhotoWill = orderPhotoWill; }
            public String getOrderPhotoWorked() { return orderPhotoWorked; }
            public void setOrderPhotoWorked(String orderPhotoWorked) { this.orderPhotoWorked = orderPhotoWorked; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
