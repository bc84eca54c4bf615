/*
 * Per-province records kept as a String status plus a list of SickprovincelistBean entries, each a
 * flat set of fields with matching getters and setters. No logic runs here. Values come back
 * exactly as set, and the list is stored by reference, not copied. Fields that look numeric or
 * like dates are all strings, so any arithmetic or date handling is left to callers.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class ProvinceAnalysisListBean {

    /**
     * A String rather than an int, so callers compare it as text: the text "1" and the int 1 are
     * not interchangeable.
     */
    private String status;
    private List<SickprovincelistBean> sickprovincelist;

    public String getStatus() {
        return status;
    }

    public List<SickprovincelistBean> getSickprovincelist() {
        return sickprovincelist;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSickprovincelist(List<SickprovincelistBean> sickprovincelist) {
        this.sickprovincelist = sickprovincelist;
    }

    public static class SickprovincelistBean {

        /**
         * sfactnumber, ivirtualnumber and totalnumber are all text. This class never checks that
         * the total agrees with the other two, so a caller that needs a numeric result must parse
         * each one.
         */
        private String sfactnumber;
        private String bisview;
        private String sprovince;
        private String id;
        private String ivirtualnumber;
        private String totalnumber;
        /**
         * Sort key held as text, so ordering by it directly compares strings: "10" sorts before
         * "9" unless the values are parsed first.
         */
        private String isort;
        private String silltestid;
        private String dadddate;
        /**
         * Typed as Object, like bsickimg, so any value type can be stored, and callers must check
         * the type and cast before use.
         */
        private Object soperatorname;
        private Object bsickimg;

        public String getBisview() {
            return bisview;
        }

        public Object getBsickimg() {
            return bsickimg;
        }

        public String getDadddate() {
            return dadddate;
        }

        public String getId() {
            return id;
        }

        public String getIsort() {
            return isort;
        }

        public String getIvirtualnumber() {
            return ivirtualnumber;
        }

        public String getSfactnumber() {
            return sfactnumber;
        }

        public String getSilltestid() {
            return silltestid;
        }

        public Object getSoperatorname() {
            return soperatorname;
        }

        public String getSprovince() {
            return sprovince;
        }

        public String getTotalnumber() {
            return totalnumber;
        }

        public void setBisview(String bisview) {
            this.bisview = bisview;
        }

        public void setBsickimg(Object bsickimg) {
            this.bsickimg = bsickimg;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public void setIvirtualnumber(String ivirtualnumber) {
            this.ivirtualnumber = ivirtualnumber;
        }

        public void setSfactnumber(String sfactnumber) {
            this.sfactnumber = sfactnumber;
        }

        public void setSilltestid(String silltestid) {
            this.silltestid = silltestid;
        }

        public void setSoperatorname(Object soperatorname) {
            this.soperatorname = soperatorname;
        }

        public void setSprovince(String sprovince) {
            this.sprovince = sprovince;
        }

        public void setTotalnumber(String totalnumber) {
            this.totalnumber = totalnumber;
        }
    }
}
