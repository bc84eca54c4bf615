/*
 * Holds a String status and a list of RefundsBean entries, each with the two String fields
 * apply_time and reject_time, all behind getters and setters.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class TestRefundBean {

    private String status;
    private List<RefundsBean> refunds;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundsBean> refunds) {
        this.refunds = refunds;
    }

    /**
     * Both values are kept as plain strings, so any parsing into a time type is left to the
     * caller, who must also handle null.
     */
    public static class RefundsBean {

        private String apply_time;
        private String reject_time;

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getReject_time() {
            return reject_time;
        }

        public void setReject_time(String reject_time) {
            this.reject_time = reject_time;
        }
    }
}
