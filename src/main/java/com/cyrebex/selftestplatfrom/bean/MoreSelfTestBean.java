/*
 * Holds a response with a status string and a list of SicktypesBean entries. Each entry is a flat
 * set of nine string fields behind plain getters and setters. Nothing is parsed or checked, so
 * values come back exactly as they were set.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MoreSelfTestBean {

    private String status;
    private List<SicktypesBean> sicktypes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through it changes
     * this bean's list.
     */
    public List<SicktypesBean> getSicktypes() {
        return sicktypes;
    }

    /**
     * Stores the given list without copying it. A null argument is kept as null.
     */
    public void setSicktypes(List<SicktypesBean> sicktypes) {
        this.sicktypes = sicktypes;
    }

    /**
     * Every field is a String, so a caller comparing two values gets text order unless it parses
     * them first. For example, "10" sorts before "9".
     */
    public static class SicktypesBean {

        private String bisview;
        private String bsickimg;
        private String dadddate;
        private String id;
        /**
         * Stored as text, and nothing here checks that it holds digits.
         */
        private String isort;
        private String senterprisename;
        private String silldesc;
        private String soperatorname;
        private String ssicktypename;

        public String getBisview() {
            return bisview;
        }

        public void setBisview(String bisview) {
            this.bisview = bisview;
        }

        public String getBsickimg() {
            return bsickimg;
        }

        public void setBsickimg(String bsickimg) {
            this.bsickimg = bsickimg;
        }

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

        public String getIsort() {
            return isort;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public String getSenterprisename() {
            return senterprisename;
        }

        public void setSenterprisename(String senterprisename) {
            this.senterprisename = senterprisename;
        }

        public String getSilldesc() {
            return silldesc;
        }

        public void setSilldesc(String silldesc) {
            this.silldesc = silldesc;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public String getSsicktypename() {
            return ssicktypename;
        }

        public void setSsicktypename(String ssicktypename) {
            this.ssicktypename = ssicktypename;
        }
    }
}
