/*
 * Wraps in DataDTO one review as received, with reviewer details and a single overall starFull
 * rating rather than the three separate stars that OrderreviewAddBody sends.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.io.Serializable;

/** Data of api/yeya/orderreview/order/review. */
public class OrderreviewEntity {
    public static class DataDTO {
        /**
         * reCode carries the same key name as OrderreviewreplyBody.reCode.
         */
        private String reCode;
        private String userName;
        private String userHeader;
        private String reMsg;
        private String starFull;
        public String getReCode() { return reCode; }
        public void setReCode(String reCode) { this.reCode = reCode; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserHeader() { return userHeader; }
        public void setUserHeader(String userHeader) { this.userHeader = userHeader; }
        public String getReMsg() { return reMsg; }
        public void setReMsg(String reMsg) { this.reMsg = reMsg; }
        public String getStarFull() { return starFull; }
        public void setStarFull(String starFull) { this.starFull = starFull; }
    }
}
