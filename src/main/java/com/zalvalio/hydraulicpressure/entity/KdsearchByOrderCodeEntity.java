/*
 * Bean for a parcel lookup, where DataDTO carries the bill number and the carrier with a list of
 * ListDTO trace steps.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Reply of api/ecom/scEcomOrders/kdsearchByOrderCode: the parcel's number, carrier and trace. */
public class KdsearchByOrderCodeEntity {
    /**
     * Each field starts null, so billno, company and list stay null until set, and a caller must
     * check list before walking it.
     */
    public static class DataDTO {
        private String billno;
        private String company;
        private List<ListDTO> list;
        public String getBillno() { return billno; }
        public void setBillno(String billno) { this.billno = billno; }
        public String getCompany() { return company; }
        public void setCompany(String company) { this.company = company; }
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        /** One trace step, newest first. */
        public static class ListDTO {
            private String content;
            private String time;
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
        }
    }
}
