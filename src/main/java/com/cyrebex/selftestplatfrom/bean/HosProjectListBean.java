/*
 * Holds an int status and one list of HosProListBean project records, each carrying its own list
 * of PricelistBean price rows. Accessors only store and return fields, so lists start null and
 * getters hand back the stored reference rather than a copy.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class HosProjectListBean {

    private int status;
    private List<HosProListBean> hosProList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<HosProListBean> getHosProList() {
        return hosProList;
    }

    public void setHosProList(List<HosProListBean> hosProList) {
        this.hosProList = hosProList;
    }

    /**
     * Field for field the same as HomeTotalBean.HomeBeanBean.ProjectlistBean, yet a separate type.
     * Objects of one cannot stand in for the other without copying every field, the nested price
     * list included.
     */
    public static class HosProListBean {

        private String shospitalname;
        /**
         * A count kept as a String, so compare it numerically only after parsing; as text, "9"
         * ranks above "10".
         */
        private String buycount;
        private String sdepartfile;
        private String ssatisfiedconfig;
        private String sremark1;
        private String id;
        private String sprojectname;
        private List<PricelistBean> pricelist;

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getBuycount() {
            return buycount;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getSsatisfiedconfig() {
            return ssatisfiedconfig;
        }

        public void setSsatisfiedconfig(String ssatisfiedconfig) {
            this.ssatisfiedconfig = ssatisfiedconfig;
        }

        public String getSremark1() {
            return sremark1;
        }

        public void setSremark1(String sremark1) {
            this.sremark1 = sremark1;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        /**
         * Returns the stored list itself, so changing it changes this project's prices.
         */
        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        /**
         * A second PricelistBean distinct from the one nested in ProjectlistBean. The simple names
         * match, so code using both must qualify them by their enclosing classes.
         */
        public static class PricelistBean {

            private String famount;
            private String spricename;
            private String sunit;

            public String getFamount() {
                return famount;
            }

            public void setFamount(String famount) {
                this.famount = famount;
            }

            public String getSpricename() {
                return spricename;
            }

            public void setSpricename(String spricename) {
                this.spricename = spricename;
            }

            public String getSunit() {
                return sunit;
            }

            public void setSunit(String sunit) {
                this.sunit = sunit;
            }
        }
    }
}
