/*
 * Holds a status string and one SickProblemInfoBean record, which in turn holds a list of
 * SdvListBean entries of two Strings each. The record mixes String fields with fields typed
 * Object, so only the String ones have a fixed type, and the Object ones hold whatever was set,
 * including null. All members are reached through plain getters and setters with no checks or
 * copies.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class PatientAskDetailBean {

    private String status;
    private SickProblemInfoBean sickProblemInfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SickProblemInfoBean getSickProblemInfo() {
        return sickProblemInfo;
    }

    public void setSickProblemInfo(SickProblemInfoBean sickProblemInfo) {
        this.sickProblemInfo = sickProblemInfo;
    }

    /**
     * Static nested, so it can be built and filled on its own before setSickProblemInfo attaches
     * it.
     */
    public static class SickProblemInfoBean {

        /**
         * bisanswer, inames, sdoctorid, sheadimg and shospitalname are typed Object; each getter
         * returns the stored value unchanged, so callers must check the runtime type with
         * instanceof before casting, or a ClassCastException follows.
         */
        private Object bisanswer;
        private String dadddate;
        private String id;
        /**
         * inames is Object here but String in the entry class of PatientAskListBean, so a value
         * cannot move between the two without a check and a cast.
         */
        private Object inames;
        private String sage;
        private String scity;
        private String scontent;
        private Object sdoctorid;
        private Object sheadimg;
        private Object shospitalname;
        private String smemberid;
        private String soccupation;
        private String susername;
        /**
         * Null until setSdvList; the getter returns the stored list, so appending to it changes
         * this record.
         */
        private List<SdvListBean> sdvList;

        public Object getBisanswer() {
            return bisanswer;
        }

        public void setBisanswer(Object bisanswer) {
            this.bisanswer = bisanswer;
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

        public Object getInames() {
            return inames;
        }

        public void setInames(Object inames) {
            this.inames = inames;
        }

        public String getSage() {
            return sage;
        }

        public void setSage(String sage) {
            this.sage = sage;
        }

        public String getScity() {
            return scity;
        }

        public void setScity(String scity) {
            this.scity = scity;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public Object getSdoctorid() {
            return sdoctorid;
        }

        /**
         * Any object is accepted and stored as is; nothing here converts it to or from the String
         * id fields.
         */
        public void setSdoctorid(Object sdoctorid) {
            this.sdoctorid = sdoctorid;
        }

        public Object getSheadimg() {
            return sheadimg;
        }

        public void setSheadimg(Object sheadimg) {
            this.sheadimg = sheadimg;
        }

        public Object getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(Object shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getSmemberid() {
            return smemberid;
        }

        public void setSmemberid(String smemberid) {
            this.smemberid = smemberid;
        }

        public String getSoccupation() {
            return soccupation;
        }

        public void setSoccupation(String soccupation) {
            this.soccupation = soccupation;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }

        public List<SdvListBean> getSdvList() {
            return sdvList;
        }

        public void setSdvList(List<SdvListBean> sdvList) {
            this.sdvList = sdvList;
        }

        /**
         * Static nested entry of two Strings set independently; nothing requires squestioncontent
         * and sanswercontent to be present together.
         */
        public static class SdvListBean {

            private String sanswercontent;
            private String squestioncontent;

            public String getSanswercontent() {
                return sanswercontent;
            }

            public void setSanswercontent(String sanswercontent) {
                this.sanswercontent = sanswercontent;
            }

            public String getSquestioncontent() {
                return squestioncontent;
            }

            public void setSquestioncontent(String squestioncontent) {
                this.squestioncontent = squestioncontent;
            }
        }
    }
}
