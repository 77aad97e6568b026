/*
 * Bean tree for a page of a user's orders, where DataDTO carries one ListDTO per order plus an int
 * total. Each ListDTO holds the order's status, picture, device, text, time and orderMoneyShifu,
 * with the user's name, header and level, all as Strings.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/yeya/user/order/orderList. */
public class OrderOrderListEntity {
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
            /**
             * orderStatus is a String, so a status check compares text, and a null matches no
             * value.
             */
            private String orderStatus;
            private String orderPic2;
            private String deviceBrandModel;
            private String orderDes;
            private String createTime;
            /**
             * orderMoneyShifu is a String, so showing it as an amount needs a parse that handles
             * null.
             */
            private String orderMoneyShifu;
            private String userName;
            private String userHeader;
            /**
             * userLevel is a String, not an int, so ordering by level needs a parse.
             */
            private String userLevel;
            public String getOrderStatus() { return orderStatus; }
            public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
            public String getOrderPic2() { return orderPic2; }
            public void setOrderPic2(String orderPic2) { this.orderPic2 = orderPic2; }
            public String getDeviceBrandModel() { return deviceBrandModel; }
            public void setDeviceBrandModel(String deviceBrandModel) { this.deviceBrandModel = deviceBrandModel; }
            public String getOrderDes() { return orderDes; }
            public void setOrderDes(String orderDes) { this.orderDes = orderDes; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public String getOrderMoneyShifu() { return orderMoneyShifu; }
            public void setOrderMoneyShifu(String orderMoneyShifu) { this.orderMoneyShifu = orderMoneyShifu; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getUserHeader() { return userHeader; }
            public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
            public String getUserLevel() { return userLevel; }
            public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
        }
    }
}
