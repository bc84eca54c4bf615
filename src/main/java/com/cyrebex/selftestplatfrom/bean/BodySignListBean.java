/*
 * Holds a String status and a list of ContrastlistBean rows, each made of String fields plus an
 * sremark typed as Object. Accessors only store and return references, and every field is null
 * until set. The sremark and totalnumber fields are declared after their accessors at the end of
 * the nested class, which changes nothing at run time.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class BodySignListBean {

    private String status;
    private List<ContrastlistBean> contrastlist;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ContrastlistBean> getContrastlist() {
        return contrastlist;
    }

    public void setContrastlist(List<ContrastlistBean> contrastlist) {
        this.contrastlist = contrastlist;
    }

    public static class ContrastlistBean {

        /**
         * dadddate is raw text; nothing here parses it, so sorting rows by it compares strings
         * character by character.
         */
        private String dadddate;
        private String id;
        private String ifacttimes;
        /**
         * A String here, while BMIResultBean.TallbmilistBean types its ivirtualman as Object, so
         * the two cannot be copied across without conversion.
         */
        private String ivirtualman;
        private String soperatorname;
        private String spropertyaddress;
        private String spropertyname;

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

        public String getIvirtualman() {
            return ivirtualman;
        }

        public void setIvirtualman(String ivirtualman) {
            this.ivirtualman = ivirtualman;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public String getSpropertyaddress() {
            return spropertyaddress;
        }

        public void setSpropertyaddress(String spropertyaddress) {
            this.spropertyaddress = spropertyaddress;
        }

        public String getSpropertyname() {
            return spropertyname;
        }

        public void setSpropertyname(String spropertyname) {
            this.spropertyname = spropertyname;
        }

        /**
         * Returns Object, so callers must check the runtime type of sremark before casting it to
         * anything more specific.
         */
        public Object getSremark() {
            return sremark;
        }

        public void setSremark(Object sremark) {
            this.sremark = sremark;
        }

        /**
         * totalnumber is a String; using it as a count means parsing it and handling null or
         * non-numeric text.
         */
        public String getTotalnumber() {
            return totalnumber;
        }

        public void setTotalnumber(String totalnumber) {
            this.totalnumber = totalnumber;
        }

        private Object sremark;
        private String totalnumber;
    }
}
