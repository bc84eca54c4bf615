/*
 * Holds a status string and a list of TallbmilistBean rows, each a flat set of fields with plain
 * getters and setters and no logic. Most fields are Strings, but two are typed Object, so their
 * runtime type depends on whoever fills them.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class OnlineCalculateBean {

    private String status;
    /**
     * Null until setTallbmilist runs; getTallbmilist returns this same list object, not a copy.
     */
    private List<TallbmilistBean> tallbmilist;

    public String getStatus() {
        return status;
    }

    public List<TallbmilistBean> getTallbmilist() {
        return tallbmilist;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTallbmilist(List<TallbmilistBean> tallbmilist) {
        this.tallbmilist = tallbmilist;
    }

    /**
     * A static nested class, so rows can be created without an outer OnlineCalculateBean.
     */
    public static class TallbmilistBean {

        private String dadddate;
        private String id;
        private String ifacttimes;
        /**
         * ivirtualman is an Object, so callers check its runtime type with instanceof before
         * casting; a wrong cast throws ClassCastException.
         */
        private Object ivirtualman;
        private String sderection;
        private String soperatorname;
        /**
         * sprolowvalue is an Object while spropertyhigh is a String, so code comparing the two
         * cannot assume they share a type.
         */
        private Object sprolowvalue;
        private String spropertyhigh;
        private String spropertyname;
        private String sremark;
        /**
         * totalcount is text, so counting or summing with it needs a parse and a null check.
         */
        private String totalcount;

        public String getDadddate() {
            return dadddate;
        }

        public String getId() {
            return id;
        }

        public String getIfacttimes() {
            return ifacttimes;
        }

        public Object getIvirtualman() {
            return ivirtualman;
        }

        public String getSderection() {
            return sderection;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public Object getSprolowvalue() {
            return sprolowvalue;
        }

        public String getSpropertyhigh() {
            return spropertyhigh;
        }

        public String getSpropertyname() {
            return spropertyname;
        }

        public String getSremark() {
            return sremark;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfacttimes(String ifacttimes) {
            this.ifacttimes = ifacttimes;
        }

        public void setIvirtualman(Object ivirtualman) {
            this.ivirtualman = ivirtualman;
        }

        public void setSderection(String sderection) {
            this.sderection = sderection;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public void setSprolowvalue(Object sprolowvalue) {
            this.sprolowvalue = sprolowvalue;
        }

        public void setSpropertyhigh(String spropertyhigh) {
            this.spropertyhigh = spropertyhigh;
        }

        public void setSpropertyname(String spropertyname) {
            this.spropertyname = spropertyname;
        }

        public void setSremark(String sremark) {
            this.sremark = sremark;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }
    }
}
