/*
 * Payment state reply whose nested bean keeps the status and both dates as strings.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Data of the payment status calls (orderStatus "2" = paid). */
public class StateEntity {
    public static class DataDTO {
        /**
         * Test the status with "2".equals(orderStatus), which also copes with a null status.
         */
        private String orderStatus;
        private String payDate;
        private String expireDate;
        public String getOrderStatus() { return orderStatus; }
        public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
        public String getPayDate() { return payDate; }
        public void setPayDate(String payDate) { this.payDate = payDate; }
        public String getExpireDate() { return expireDate; }
        public void setExpireDate(String expireDate) { this.expireDate = expireDate; }
    }
}
