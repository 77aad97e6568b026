/*
 * Holds in DataDTO every field the prepay replies may carry, all as Strings: order identifiers, a
 * rewCode, the single payInfo string and the WeChat request values. Fields a given reply does not
 * set stay null.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Data of the prepay calls: Alipay payInfo or the WeChat pay request fields. */
public class PrepayEntity {
    public static class DataDTO {
        private String orderCode;
        private String orderNo;
        /**
         * rewCode sits beside orderCode and orderNo; each is an independent String and none is
         * derived from another.
         */
        private String rewCode;
        /**
         * payInfo is one String, kept whole; this class never splits or changes it.
         */
        private String payInfo;
        /**
         * appid through sign are passed on as received; timestamp is text, not a number, so no
         * conversion happens here.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        public String getOrderCode() { return orderCode; }
        public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getRewCode() { return rewCode; }
        public void setRewCode(String rewCode) { this.rewCode = rewCode; }
        public String getPayInfo() { return payInfo; }
        public void setPayInfo(String payInfo) { this.payInfo = payInfo; }
        public String getAppid() { return appid; }
        public void setAppid(String appid) { this.appid = appid; }
        public String getPartnerid() { return partnerid; }
        public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
        public String getPrepayid() { return prepayid; }
        public void setPrepayid(String prepayid) { this.prepayid = prepayid; }
        public String getNoncestr() { return noncestr; }
        public void setNoncestr(String noncestr) { this.noncestr = noncestr; }
        public String getTimestamp() { return timestamp; }
        public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
        public String getSign() { return sign; }
        public void setSign(String sign) { this.sign = sign; }
    }
}
