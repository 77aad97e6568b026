/*
 * Maps one page of a user's order list: DataDTO carries the list of ListDTO rows plus an int
 * total, and each row summarises one order for display. Rows implement Serializable and hold only
 * String and int fields, so a single row can be written with Java serialization on its own, while
 * DataDTO does not implement Serializable. A field never set leaves a String null and an int 0.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;
import java.util.List;

/** Data of api/yeya/user/order/user/list (a user's orders). */
public class OrderuserlistEntity {
    public static class DataDTO {
        /**
         * getList hands back the stored list itself, so changes made through it change this
         * object; list is null, not empty, when never set.
         */
        private List<ListDTO> list;
        /**
         * total is stored apart from the list and is not derived from its size.
         */
        private int total;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public static class ListDTO implements Serializable {
            private String orderCode;
            private String orderno;
            private String orderType;
            private String orderStatus;
            private String deviceBrandModel;
            private String orderDes;
            private String orderPic2;
            /**
             * The three money fields are text: "10" + "5" gives "105", so parse each, for example
             * with new BigDecimal, before adding.
             */
            private String orderMoney;
            private String orderMoneyPlus;
            private String orderMoneyShifu;
            private String orderOverdueTime;
            private String createTime;
            /**
             * state is an int beside the String orderStatus; they are separate fields and nothing
             * here ties one to the other.
             */
            private int state;
            public String getOrderCode() { return orderCode; }
            public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
            public String getOrderno() { return orderno; }
            public void setOrderno(String orderno) { this.orderno = orderno; }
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
            public String getOrderMoneyShifu() { return orderMoneyShifu; }
            public void setOrderMoneyShifu(String orderMoneyShifu) { this.orderMoneyShifu = orderMoneyShifu; }
            public String getOrderOverdueTime() { return orderOverdueTime; }
            public void setOrderOverdueTime(String orderOverdueTime) { this.orderOverdueTime = orderOverdueTime; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public int getState() { return state; }
            public void setState(int state) { this.state = state; }
        }
    }
}
