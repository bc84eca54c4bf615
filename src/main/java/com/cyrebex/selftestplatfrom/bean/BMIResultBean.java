/*
 * Holds a BMI result: a double bmi, a remark, a String status and a list of TallbmilistBean rows
 * made of String fields plus one Object field. Values are only stored and returned; nothing here
 * computes bmi or checks it against the rows. bmi defaults to 0.0 and every reference field to
 * null until set, so a reader cannot tell an unset result from one whose fields happen to be
 * empty.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class BMIResultBean {

    private String sremark;
    /**
     * A String here, so it has to be compared with equals rather than ==, unlike the int status in
     * AllHospitalDetailBean.
     */
    private String status;
    private List<TallbmilistBean> tallbmilist;

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    /**
     * A primitive double declared after its accessors; when never set it reads as 0.0, which
     * cannot be told apart from a real zero.
     */
    private double bmi;
    public String getSremark() {
        return sremark;
    }

    public void setSremark(String sremark) {
        this.sremark = sremark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TallbmilistBean> getTallbmilist() {
        return tallbmilist;
    }

    public void setTallbmilist(List<TallbmilistBean> tallbmilist) {
        this.tallbmilist = tallbmilist;
    }

    public static class TallbmilistBean {

        private String dadddate;
        private String id;
        private String ifacttimes;
        /**
         * Typed as Object, unlike the String ivirtualman in BodySignListBean.ContrastlistBean, so
         * callers must check its runtime type before casting.
         */
        private Object ivirtualman;
        private String sderection;
        private String soperatorname;
        /**
         * sprolowvalue and spropertyhigh are Strings, so comparing bmi against them needs parsing
         * and a plan for non-numeric text.
         */
        private String sprolowvalue;
        private String spropertyhigh;
        private String spropertyname;
        /**
         * A separate field from the outer BMIResultBean.sremark; setting one leaves the other
         * unchanged.
         */
        private String sremark;
        private String totalcount;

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

        public String getIfacttimes() {
            return ifacttimes;
        }

        public void setIfacttimes(String ifacttimes) {
            this.ifacttimes = ifacttimes;
        }

        public Object getIvirtualman() {
            return ivirtualman;
        }

        public void setIvirtualman(Object ivirtualman) {
            this.ivirtualman = ivirtualman;
        }

        public String getSderection() {
            return sderection;
        }

        public void setSderection(String sderection) {
            this.sderection = sderection;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public String getSprolowvalue() {
            return sprolowvalue;
        }

        public void setSprolowvalue(String sprolowvalue) {
            this.sprolowvalue = sprolowvalue;
        }

        public String getSpropertyhigh() {
            return spropertyhigh;
        }

        public void setSpropertyhigh(String spropertyhigh) {
            this.spropertyhigh = spropertyhigh;
        }

        public String getSpropertyname() {
            return spropertyname;
        }

        public void setSpropertyname(String spropertyname) {
            this.spropertyname = spropertyname;
        }

        public String getSremark() {
            return sremark;
        }

        public void setSremark(String sremark) {
            this.sremark = sremark;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }
    }
}
