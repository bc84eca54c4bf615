/*
 * Holds a status string, one sdoctor record and a list of answerPrizeList entries, using two
 * static nested classes with getters and setters only. Nothing links the entries to the sdoctor
 * record beyond living in the same bean; each part is set separately and may be null on its own.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class DocThanksRecordBean {

    private String status;
    /**
     * A single record, null until setSdoctor is called.
     */
    private SdoctorBean sdoctor;
    private List<AnswerPrizeListBean> answerPrizeList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SdoctorBean getSdoctor() {
        return sdoctor;
    }

    public void setSdoctor(SdoctorBean sdoctor) {
        this.sdoctor = sdoctor;
    }

    public List<AnswerPrizeListBean> getAnswerPrizeList() {
        return answerPrizeList;
    }

    public void setAnswerPrizeList(List<AnswerPrizeListBean> answerPrizeList) {
        this.answerPrizeList = answerPrizeList;
    }

    public static class SdoctorBean {

        private String id;
        private String sdoctorimg;
        private String sname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSdoctorimg() {
            return sdoctorimg;
        }

        public void setSdoctorimg(String sdoctorimg) {
            this.sdoctorimg = sdoctorimg;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }

    /**
     * Static nested entry of six fields, all Strings but sheadimg; sorting by fmoney or dadddate
     * with String order compares character by character, so "10" sorts before "9".
     */
    public static class AnswerPrizeListBean {

        private String dadddate;
        private String fmoney;
        private String id;
        /**
         * Typed Object, so it can hold any value, including null; callers must check its runtime
         * type before casting it, or a ClassCastException follows.
         */
        private Object sheadimg;
        private String sthankcontent;
        private String susername;

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public String getFmoney() {
            return fmoney;
        }

        public void setFmoney(String fmoney) {
            this.fmoney = fmoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getSheadimg() {
            return sheadimg;
        }

        /**
         * Accepts any object without checks; getSheadimg returns exactly what was stored here.
         */
        public void setSheadimg(Object sheadimg) {
            this.sheadimg = sheadimg;
        }

        public String getSthankcontent() {
            return sthankcontent;
        }

        public void setSthankcontent(String sthankcontent) {
            this.sthankcontent = sthankcontent;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }
    }
}
