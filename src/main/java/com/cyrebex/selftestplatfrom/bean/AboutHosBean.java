/*
 * Holds a String status and a list of AbouthosListBean records, each a flat group of private
 * fields with one getter and one setter apiece. Nothing here computes or checks values, so any
 * rule on these fields lives in the code that fills or reads them.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class AboutHosBean {

    /**
     * status is a String, so it is compared as text with equals rather than ==, unlike the int
     * status in AllDoctorDetailBean.
     */
    private String status;
    private List<AbouthosListBean> abouthosList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AbouthosListBean> getAbouthosList() {
        return abouthosList;
    }

    public void setAbouthosList(List<AbouthosListBean> abouthosList) {
        this.abouthosList = abouthosList;
    }

    /**
     * Static nested, so a record can be built on its own without an AboutHosBean instance.
     */
    public static class AbouthosListBean {

        private String id;
        private String spropertyname;
        /**
         * sproperfileaddress is typed Object, the only non-String field in this record, so its
         * value must be checked with instanceof or cast before use.
         */
        private Object sproperfileaddress;
        private String scontent;
        private String shospitalid;
        private String doperatedate;
        private String soperatorname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpropertyname() {
            return spropertyname;
        }

        public void setSpropertyname(String spropertyname) {
            this.spropertyname = spropertyname;
        }

        public Object getSproperfileaddress() {
            return sproperfileaddress;
        }

        public void setSproperfileaddress(Object sproperfileaddress) {
            this.sproperfileaddress = sproperfileaddress;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public String getShospitalid() {
            return shospitalid;
        }

        public void setShospitalid(String shospitalid) {
            this.shospitalid = shospitalid;
        }

        public String getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }
    }
}
