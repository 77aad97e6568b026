/*
 * The nested DataDTO returns the new order's orderCode and orderno, its orderMoneyShifu and its
 * orderOverdueTime, all as Strings.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Data of api/yeya/user/order/add. */
public class OrderaddEntity {
    public static class DataDTO {
        private String orderCode;
        /**
         * orderCode and orderno are kept as two separate fields; nothing here links them.
         */
        private String orderno;
        private String orderMoneyShifu;
        /**
         * orderOverdueTime is held as text and is not parsed here.
         */
        private String orderOverdueTime;
        public String getOrderCode() { return orderCode; }
        public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
        public String getOrderno() { return orderno; }
        public void setOrderno(String orderno) { this.orderno = orderno; }
        public String getOrderMoneyShifu() { return orderMoneyShifu; }
        public void setOrderMoneyShifu(String orderMoneyShifu) { this.orderMoneyShifu = orderMoneyShifu; }
        public String getOrderOverdueTime() { return orderOverdueTime; }
        public void setOrderOverdueTime(String orderOverdueTime) { this.orderOverdueTime = orderOverdueTime; }
    }
}
