/*
 * Product list data kept as nested holders: the outer object has an int status and a list of
 * ProlistBean entries, and each entry has its own list of PricelistBean rows. Nothing is computed
 * here. Every getter returns its field as stored, and every setter replaces it, so lists are
 * shared by reference with whatever supplied them. Every entry field is a string, including the
 * ones that look like counts or amounts, so callers must parse them themselves.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 产品列表
 */
public class ProjectsListBean {

    /**
     * Kept as an int here, while ProvinceAnalysisListBean, RefundListBean and SearchParamsBean
     * keep their status as a String, so comparisons differ between these beans.
     */
    private int status;
    /**
     * Null until setProlist is called, and getProlist supplies no default, so callers must check
     * for null before iterating.
     */
    private List<ProlistBean> prolist;

    public List<ProlistBean> getProlist() {
        return prolist;
    }

    public int getStatus() {
        return status;
    }

    public void setProlist(List<ProlistBean> prolist) {
        this.prolist = prolist;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ProlistBean {

        private String sdepartfile;
        /**
         * A count held as text: an empty or non-numeric value reaches callers unchanged, and
         * nothing here parses it.
         */
        private String buycount;
        private String ssatisfiedconfig;
        private String id;
        private String sremark1;
        private String shospitalname;
        private String sprojectname;
        private List<PricelistBean> pricelist;
        /**
         * Unlike the other fields, this one is public and has no accessors, so it is read and
         * written directly; nothing in this class fills it.
         */
        public String distance;

        public String getBuycount() {
            return buycount;
        }

        public String getId() {
            return id;
        }

        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public String getSremark1() {
            return sremark1;
        }

        public String getSsatisfiedconfig() {
            return ssatisfiedconfig;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public void setSremark1(String sremark1) {
            this.sremark1 = sremark1;
        }

        public void setSsatisfiedconfig(String ssatisfiedconfig) {
            this.ssatisfiedconfig = ssatisfiedconfig;
        }

        /**
         * One price row of a product entry. An entry may hold zero or more of these, or a null
         * list if setPricelist was never called.
         */
        public static class PricelistBean {

            /**
             * Amount kept as a string, so no rounding or number formatting happens here; a value
             * such as "12.50" comes back exactly as it was set.
             */
            private String famount;
            private String sunit;
            private String spricename;

            public String getFamount() {
                return famount;
            }

            public String getSpricename() {
                return spricename;
            }

            public String getSunit() {
                return sunit;
            }

            public void setFamount(String famount) {
                this.famount = famount;
            }

            public void setSpricename(String spricename) {
                this.spricename = spricename;
            }

            public void setSunit(String sunit) {
                this.sunit = sunit;
            }
        }
    }
}
