/*
 * Models a list of account entries, each with a name, an amount and a creation time as strings.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/frame/userAccount/page/list (account entries). */
public class UserAccountEntity {
    public static class DataDTO {
        /**
         * Only the list is modelled here, with no total, and it stays null until it is set.
         */
        private List<ListDto> list;
        public List<ListDto> getList() { return list; }
        public void setList(List<ListDto> list) { this.list = list; }
        public static class ListDto {
            private String cname;
            /**
             * acMoney is text, so "12.50" must be parsed, for example as a BigDecimal, before
             * amounts are added.
             */
            private String acMoney;
            private String createTime;
            public String getCname() { return cname; }
            public void setCname(String cname) { this.cname = cname; }
            public String getAcMoney() { return acMoney; }
            public void setAcMoney(String acMoney) { this.acMoney = acMoney; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
