/*
 * Holds a status string and a list of SickTestListBean entries, each a set of plain fields with
 * getters and setters. Getters return the stored references unchanged, so the list is shared with
 * callers, and any field that was never set reads as null.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MySickTestListBean {

    private String status;
    /**
     * Null until setSickTestList runs, which is a different state from an empty list.
     */
    private List<SickTestListBean> sickTestList;

    /**
     * Returns the list itself rather than a copy, so changes made through it alter this bean.
     */
    public List<SickTestListBean> getSickTestList() {
        return sickTestList;
    }

    public String getStatus() {
        return status;
    }

    public void setSickTestList(List<SickTestListBean> sickTestList) {
        this.sickTestList = sickTestList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class; its two Object-typed fields, ssickname and dadddate, accept any value
     * and need a cast before use.
     */
    public static class SickTestListBean {

        private String id;
        /**
         * A String here, while MyOrderInfoBean.OrderinfoBean holds a field of the same name as
         * Object.
         */
        private String silltestid;
        private Object ssickname;
        private String sicktypesort;
        private String sickimg;
        private String ssicktitle;
        //标题
        private Object dadddate;
        private String scomment;
        //评语

        public Object getDadddate() {
            return dadddate;
        }

        public String getId() {
            return id;
        }

        public String getScomment() {
            return scomment;
        }

        public String getSickimg() {
            return sickimg;
        }

        public String getSicktypesort() {
            return sicktypesort;
        }

        public String getSilltestid() {
            return silltestid;
        }

        /**
         * Returns Object, so callers must cast it or check its type, and the result is null when
         * the field was never set.
         */
        public Object getSsickname() {
            return ssickname;
        }

        public String getSsicktitle() {
            return ssicktitle;
        }

        public void setDadddate(Object dadddate) {
            this.dadddate = dadddate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setScomment(String scomment) {
            this.scomment = scomment;
        }

        public void setSickimg(String sickimg) {
            this.sickimg = sickimg;
        }

        public void setSicktypesort(String sicktypesort) {
            this.sicktypesort = sicktypesort;
        }

        public void setSilltestid(String silltestid) {
            this.silltestid = silltestid;
        }

        public void setSsickname(Object ssickname) {
            this.ssickname = ssickname;
        }

        public void setSsicktitle(String ssicktitle) {
            this.ssicktitle = ssicktitle;
        }
    }
}
