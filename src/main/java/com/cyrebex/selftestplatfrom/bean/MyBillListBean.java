/*
 * Holds one page of ledger entries, each with an int type plus amount, balance and time. The money
 * values are kept as strings, so no numeric parsing or rounding happens here.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * Reply of getBillList: one page of balance ledger entries.
 */
public class MyBillListBean {

    private List<SerailListBean> serailList;

    public List<SerailListBean> getSerailList() {
        return serailList;
    }

    public static class SerailListBean {
        /**
         * A raw int; nothing here maps it to a label.
         */
        private int itype;
        private String faffectmoney;
        private String balance;
        private String dateTime;

        public int getItype() {
            return itype;
        }

        public String getFaffectmoney() {
            return faffectmoney;
        }

        public String getBalance() {
            return balance;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
