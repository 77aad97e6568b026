/*
 * Reply data for adding a reward, held in a static nested bean that keeps the reward code and the
 * order number as plain strings.
 */
package com.zalvalio.hydraulicpressure.entity;

/** Data of api/yeya/repairorderreward/add. */
public class RepairorderrewardaddEntity {
    public static class DataDTO {
        private String rewCode;
        private String orderno;
        public String getRewCode() { return rewCode; }
        public void setRewCode(String rewCode) { this.rewCode = rewCode; }
        public String getOrderno() { return orderno; }
        public void setOrderno(String orderno) { this.orderno = orderno; }
    }
}
