/*
 * Refund records kept as a String status, an error message and a list of RepaybackListBean rows;
 * each row has two time fields and a sequence number, all strings. Values are stored and returned
 * unchanged, and the list is kept by reference, so it may be null until set.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class RefundListBean {

    private String errorMsg;
    private String status;
    private List<RepaybackListBean> repaybackList;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RepaybackListBean> getRepaybackList() {
        return repaybackList;
    }

    public void setRepaybackList(List<RepaybackListBean> repaybackList) {
        this.repaybackList = repaybackList;
    }

    public static class RepaybackListBean {

        /**
         * Both time fields stay as strings, with no parsing, validation or time zone handling in
         * this class.
         */
        private String dapplybacktime;
        /**
         * Sequence number kept as text, so nothing here orders rows by it; sorting it as strings
         * would put "10" before "9".
         */
        private String iseqno;
        private String dapplytime;

        public String getDapplybacktime() {
            return dapplybacktime;
        }

        public void setDapplybacktime(String dapplybacktime) {
            this.dapplybacktime = dapplybacktime;
        }

        public String getIseqno() {
            return iseqno;
        }

        public void setIseqno(String iseqno) {
            this.iseqno = iseqno;
        }

        public String getDapplytime() {
            return dapplytime;
        }

        public void setDapplytime(String dapplytime) {
            this.dapplytime = dapplytime;
        }
    }
}
