/*
 * Models account summary data: three amounts held as text (total, balance and frozen), plus a
 * nested account whose list holds one row per entry with a name, an amount and a creation time.
 * The nesting is two levels deep, so reaching the rows takes getAccount().getList(), and either
 * step returns null when its field is absent.
 */
package com.zalvalio.hydraulicpressure.entity;

import java.util.List;

/** Data of api/frame/scFrameUserVip/accountList: totals and the account's entries. */
public class AccountList {
    /**
     * Amounts are kept as the text received, with no parsing or rounding, so callers convert them
     * before comparing or summing.
     */
    private String totalAcAmt;
    private String balanceAcAmt;
    private String freezeAcAmt;
    private AccountDTO account;
    public String getTotalAcAmt() { return totalAcAmt; }
    public void setTotalAcAmt(String totalAcAmt) { this.totalAcAmt = totalAcAmt; }
    public String getBalanceAcAmt() { return balanceAcAmt; }
    public void setBalanceAcAmt(String balanceAcAmt) { this.balanceAcAmt = balanceAcAmt; }
    public String getFreezeAcAmt() { return freezeAcAmt; }
    public void setFreezeAcAmt(String freezeAcAmt) { this.freezeAcAmt = freezeAcAmt; }
    public AccountDTO getAccount() { return account; }
    public void setAccount(AccountDTO account) { this.account = account; }
    public static class AccountDTO {
        private List<ListDTO> list;
        public List<ListDTO> getList() { return list; }
        public void setList(List<ListDTO> list) { this.list = list; }
        public static class ListDTO {
            private String cname;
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
