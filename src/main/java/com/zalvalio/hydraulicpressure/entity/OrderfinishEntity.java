/*
 * Holds only the nested DataDTO, the data part of the finish reply; the outer class has no fields
 * of its own, so every value is read through a DataDTO instance.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Data of api/yeya/user/order/finish; isPay "0" = a balance is still owed. */
public class OrderfinishEntity {
    public static class DataDTO {
        /**
         * isPay is text, so test it with "0".equals(isPay) rather than ==; a DataDTO whose isPay
         * was never set holds null here.
         */
        private String isPay;
        private String orderCode;
        private String orderNo;
        private String payMoney;
        private String orderMoneyPlus;
        public String getIsPay() { return isPay; }
        public void setIsPay(String isPay) { this.isPay = isPay; }
        public String getOrderCode() { return orderCode; }
        public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getPayMoney() { return payMoney; }
        public void setPayMoney(String payMoney) { this.payMoney = payMoney; }
        public String getOrderMoneyPlus() { return orderMoneyPlus; }
        public void setOrderMoneyPlus(String orderMoneyPlus) { this.orderMoneyPlus = orderMoneyPlus; }
    }
}
