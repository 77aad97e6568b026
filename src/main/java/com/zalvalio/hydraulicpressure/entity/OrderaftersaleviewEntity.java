/*
 * Bean tree where DataDTO carries a refundCode, one RepairOrderAfterSaleDTO with the amount,
 * state, cause, message and image, and a list of ScEcomOrdersRefundLogListDTO log entries. Nothing
 * here orders or checks the entries; each field keeps what was set.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/yeya/orderaftersale/view (after-sale of an order). */
public class OrderaftersaleviewEntity {
    public static class DataDTO {
        private String refundCode;
        /**
         * repairOrderAfterSale reads null when unset, so read its fields only after a null check.
         */
        private RepairOrderAfterSaleDTO repairOrderAfterSale;
        /**
         * The log list reads null when unset and keeps whatever order it was given.
         */
        private List<ScEcomOrdersRefundLogListDTO> scEcomOrdersRefundLogList;
        public String getRefundCode() { return refundCode; }
        public void setRefundCode(String refundCode) { this.refundCode = refundCode; }
        public RepairOrderAfterSaleDTO getRepairOrderAfterSale() { return repairOrderAfterSale; }
        public void setRepairOrderAfterSale(RepairOrderAfterSaleDTO repairOrderAfterSale) { this.repairOrderAfterSale = repairOrderAfterSale; }
        public List<ScEcomOrdersRefundLogListDTO> getScEcomOrdersRefundLogList() { return scEcomOrdersRefundLogList; }
        public void setScEcomOrdersRefundLogList(List<ScEcomOrdersRefundLogListDTO> scEcomOrdersRefundLogList) { this.scEcomOrdersRefundLogList = scEcomOrdersRefundLogList; }
        public static class RepairOrderAfterSaleDTO {
            /**
             * orderMoney is a primitive double, so an unset amount reads 0.0 and cannot be told
             * from a real zero amount.
             */
            private double orderMoney;
            /**
             * refundState is a String, so a state check compares text, and null matches no state.
             */
            private String refundState;
            private String afterSaleCause;
            private String afterSaleMsg;
            private String refundImg;
            public double getOrderMoney() { return orderMoney; }
            public void setOrderMoney(double orderMoney) { this.orderMoney = orderMoney; }
            public String getRefundState() { return refundState; }
            public void setRefundState(String refundState) { this.refundState = refundState; }
            public String getAfterSaleCause() { return afterSaleCause; }
            public void setAfterSaleCause(String afterSaleCause) { this.afterSaleCause = afterSaleCause; }
            public String getAfterSaleMsg() { return afterSaleMsg; }
            public void setAfterSaleMsg(String afterSaleMsg) { this.afterSaleMsg = afterSaleMsg; }
            public String getRefundImg() { return refundImg; }
            public void setRefundImg(String refundImg) { this.refundImg = refundImg; }
        }
        /**
         * Every field of a log entry is a String, createTime included, so any date ordering needs
         * a parse by the caller.
         */
        public static class ScEcomOrdersRefundLogListDTO {
            private String lgName;
            /**
             * lgName2 is a separate field from lgName; nothing here combines them.
             */
            private String lgName2;
            private String lgMsg;
            private String lgDetail;
            private String lgImg;
            private String createTime;
            public String getLgName() { return lgName; }
            public void setLgName(String lgName) { this.lgName = lgName; }
            public String getLgName2() { return lgName2; }
            public void setLgName2(String lgName2) { this.lgName2 = lgName2; }
            public String getLgMsg() { return lgMsg; }
            public void setLgMsg(String lgMsg) { this.lgMsg = lgMsg; }
            public String getLgDetail() { return lgDetail; }
            public void setLgDetail(String lgDetail) { this.lgDetail = lgDetail; }
            public String getLgImg() { return lgImg; }
            public void setLgImg(String lgImg) { this.lgImg = lgImg; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
