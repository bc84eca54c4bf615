/*
 * Holds one self-test list response: a status, two top-level text values (illdesc and
 * senterprisename) and a list of TestlistBean entries. Every value except svipmemberconfigid is a
 * String, including ones whose names mention price, date, sort or count, so callers parse them
 * before comparing or computing. Fields start null and change only through setters, and lists are
 * kept by reference.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class SelfTestListBean {

    private String status;
    private String illdesc;
    private String senterprisename;
    /**
     * The setter keeps the caller's list itself, so adding to or removing from that list
     * afterwards changes what getTestlist returns.
     */
    private List<TestlistBean> testlist;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIlldesc() {
        return illdesc;
    }

    public void setIlldesc(String illdesc) {
        this.illdesc = illdesc;
    }

    public String getSenterprisename() {
        return senterprisename;
    }

    public void setSenterprisename(String senterprisename) {
        this.senterprisename = senterprisename;
    }

    public List<TestlistBean> getTestlist() {
        return testlist;
    }

    public void setTestlist(List<TestlistBean> testlist) {
        this.testlist = testlist;
    }

    /**
     * This TestlistBean is a different type from SearchResultBean.TestlistBean despite the shared
     * simple name. The two share the field names id, ssicktitle, fprice, fmemberprice,
     * bmemberright and imantimes, but neither can stand in for the other.
     */
    public static class TestlistBean {

        private String id;
        private String silltypeid;
        private String ssicktypename;
        private String ssicktitle;
        private String sresultdesc;
        /**
         * Held as text; no date parsing or format check happens here.
         */
        private String dadddate;
        private String fprice;
        private String fmemberprice;
        private String bmemberright;
        private String bisresult;
        /**
         * isort is a String, so ordering entries by it as text puts "10" ahead of "2"; parse it to
         * a number to get numeric order.
         */
        private String isort;
        private String imantimes;
        /**
         * This is the only Object field in the class. The getter returns the same reference that
         * was set, so its type is known only at runtime.
         */
        private Object svipmemberconfigid;
        private String sresultresource;
        private String soperatorname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSilltypeid() {
            return silltypeid;
        }

        public void setSilltypeid(String silltypeid) {
            this.silltypeid = silltypeid;
        }

        public String getSsicktypename() {
            return ssicktypename;
        }

        public void setSsicktypename(String ssicktypename) {
            this.ssicktypename = ssicktypename;
        }

        public String getSsicktitle() {
            return ssicktitle;
        }

        public void setSsicktitle(String ssicktitle) {
            this.ssicktitle = ssicktitle;
        }

        public String getSresultdesc() {
            return sresultdesc;
        }

        public void setSresultdesc(String sresultdesc) {
            this.sresultdesc = sresultdesc;
        }

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public String getFprice() {
            return fprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public String getFmemberprice() {
            return fmemberprice;
        }

        public void setFmemberprice(String fmemberprice) {
            this.fmemberprice = fmemberprice;
        }

        public String getBmemberright() {
            return bmemberright;
        }

        public void setBmemberright(String bmemberright) {
            this.bmemberright = bmemberright;
        }

        public String getBisresult() {
            return bisresult;
        }

        public void setBisresult(String bisresult) {
            this.bisresult = bisresult;
        }

        public String getIsort() {
            return isort;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public String getImantimes() {
            return imantimes;
        }

        public void setImantimes(String imantimes) {
            this.imantimes = imantimes;
        }

        public Object getSvipmemberconfigid() {
            return svipmemberconfigid;
        }

        public void setSvipmemberconfigid(Object svipmemberconfigid) {
            this.svipmemberconfigid = svipmemberconfigid;
        }

        public String getSresultresource() {
            return sresultresource;
        }

        public void setSresultresource(String sresultresource) {
            this.sresultresource = sresultresource;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }
    }
}
