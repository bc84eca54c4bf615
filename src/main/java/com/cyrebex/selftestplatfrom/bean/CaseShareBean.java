/*
 * Holds a String status and a list of CasesBean rows, each made of three String fields, with plain
 * accessors and no logic.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class CaseShareBean {

    private String status;
    private List<CasesBean> cases;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CasesBean> getCases() {
        return cases;
    }

    public void setCases(List<CasesBean> cases) {
        this.cases = cases;
    }

    /**
     * A different type from SexFJudicatureBean.CasesBean, which CaseBean and CashShareDetailBean
     * use, so lists of one cannot be assigned to fields of the other.
     */
    public static class CasesBean {

        /**
         * dadddate is raw text with no parsing or format check.
         */
        private String dadddate;
        private String id;
        private String ssicktypename;

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSsicktypename() {
            return ssicktypename;
        }

        public void setSsicktypename(String ssicktypename) {
            this.ssicktypename = ssicktypename;
        }
    }
}
