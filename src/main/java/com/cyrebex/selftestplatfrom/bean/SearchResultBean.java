/*
 * Holds the result of one search as plain mutable data: a status string plus five independent
 * lists of doctor, test, recommendation, hospital and project entries, each entry an instance of a
 * static nested class below. Nothing here fetches, validates or converts data. Every field starts
 * null and changes only through its setter, so an absent list stays null rather than empty. Every
 * scalar is a String, including fields whose names mention price, count or distance, so callers
 * must parse them before any arithmetic. The recommendation and project entry classes declare an
 * identical field set, and each has its own nested price-row class.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class SearchResultBean {

    /**
     * Kept exactly as the text that was set; no method in this class checks or reacts to it, so
     * any meaning of its values is decided by callers.
     */
    private String status;
    /**
     * The five lists are unrelated to each other: no entry holds a reference to an entry in
     * another list, so any matching across lists has to be done by callers.
     */
    private List<DoctorsBean> doctors;
    private List<TestlistBean> testlist;
    private List<RecommendlistBean> recommendlist;
    private List<HospitallistBean> hospitallist;
    private List<ProjectlistBean> projectlist;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result are
     * seen by every other holder of this bean; it is null until setProjectlist is called.
     */
    public List<ProjectlistBean> getProjectlist() {
        return projectlist;
    }

    /**
     * Keeps a reference to the caller's list, so a later change the caller makes to that list also
     * shows up here.
     */
    public void setProjectlist(List<ProjectlistBean> projectlist) {
        this.projectlist = projectlist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorsBean> doctors) {
        this.doctors = doctors;
    }

    public List<TestlistBean> getTestlist() {
        return testlist;
    }

    public void setTestlist(List<TestlistBean> testlist) {
        this.testlist = testlist;
    }

    /**
     * The accessor pair uses the spelling recommedlist while the field is recommendlist; code
     * calling these methods must use the accessor spelling.
     */
    public List<RecommendlistBean> getRecommedlist() {
        return recommendlist;
    }

    public void setRecommedlist(List<RecommendlistBean> recommedlist) {
        this.recommendlist = recommedlist;
    }

    public List<HospitallistBean> getHospitallist() {
        return hospitallist;
    }

    public void setHospitallist(List<HospitallistBean> hospitallist) {
        this.hospitallist = hospitallist;
    }

    /**
     * One doctor entry. All eight values are Strings, and each getter returns exactly what its
     * setter was given, with no trimming or checks.
     */
    public static class DoctorsBean {

        private String sdoctorimg;
        private String sdoctordes;
        private String simgchatprice;
        private String sname;
        private String saddress;
        private String sexpertproject;
        private String stelprice;
        /**
         * Nothing here detects two entries in the same list that carry equal id values; duplicates
         * are kept as given.
         */
        private String id;

        public String getSdoctorimg() {
            return sdoctorimg;
        }

        public void setSdoctorimg(String sdoctorimg) {
            this.sdoctorimg = sdoctorimg;
        }

        public String getSdoctordes() {
            return sdoctordes;
        }

        public void setSdoctordes(String sdoctordes) {
            this.sdoctordes = sdoctordes;
        }

        public String getSimgchatprice() {
            return simgchatprice;
        }

        public void setSimgchatprice(String simgchatprice) {
            this.simgchatprice = simgchatprice;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getSaddress() {
            return saddress;
        }

        public void setSaddress(String saddress) {
            this.saddress = saddress;
        }

        public String getSexpertproject() {
            return sexpertproject;
        }

        public void setSexpertproject(String sexpertproject) {
            this.sexpertproject = sexpertproject;
        }

        public String getStelprice() {
            return stelprice;
        }

        public void setStelprice(String stelprice) {
            this.stelprice = stelprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One test entry. fprice and fmemberprice are separate Strings with no relation enforced
     * between them, and bmemberright is also text, so any meaning given to its value is decided by
     * callers.
     */
    public static class TestlistBean {

        private String senterprisename;
        private String ssickname;
        private String ssicktitle;
        private String fprice;
        private String id;
        private String bmemberright;
        private String ssickillid;
        private String fmemberprice;
        private String imantimes;

        public String getSenterprisename() {
            return senterprisename;
        }

        public void setSenterprisename(String senterprisename) {
            this.senterprisename = senterprisename;
        }

        public String getSsickname() {
            return ssickname;
        }

        public void setSsickname(String ssickname) {
            this.ssickname = ssickname;
        }

        public String getSsicktitle() {
            return ssicktitle;
        }

        public void setSsicktitle(String ssicktitle) {
            this.ssicktitle = ssicktitle;
        }

        public String getFprice() {
            return fprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBmemberright() {
            return bmemberright;
        }

        public void setBmemberright(String bmemberright) {
            this.bmemberright = bmemberright;
        }

        public String getSsickillid() {
            return ssickillid;
        }

        public void setSsickillid(String ssickillid) {
            this.ssickillid = ssickillid;
        }

        public String getFmemberprice() {
            return fmemberprice;
        }

        public void setFmemberprice(String fmemberprice) {
            this.fmemberprice = fmemberprice;
        }

        public String getImantimes() {
            return imantimes;
        }

        public void setImantimes(String imantimes) {
            this.imantimes = imantimes;
        }
    }

    /**
     * One recommendation entry. Its fields match ProjectlistBean name for name, yet the two are
     * unrelated types, so an entry of one cannot be passed where the other is expected, and
     * converting between them means copying each field.
     */
    public static class RecommendlistBean {

        private String buycount;
        private String distance;
        /**
         * fprice and freferprice are independent Strings; the class never compares them or checks
         * that either is numeric.
         */
        private String fprice;
        private String freferprice;
        private String id;
        private String sdepartfile;
        private String shospitalname;
        private String sprojectname;
        private String sremark1;
        private String ssatisfiedconfig;
        /**
         * The element type is this class's own PricelistBean, not the one nested in
         * ProjectlistBean, although both declare the same three fields.
         */
        private List<PricelistBean> pricelist;

        public String getBuycount() {
            return buycount;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFprice() {
            return fprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public String getFreferprice() {
            return freferprice;
        }

        public void setFreferprice(String freferprice) {
            this.freferprice = freferprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public String getSremark1() {
            return sremark1;
        }

        public void setSremark1(String sremark1) {
            this.sremark1 = sremark1;
        }

        public String getSsatisfiedconfig() {
            return ssatisfiedconfig;
        }

        public void setSsatisfiedconfig(String ssatisfiedconfig) {
            this.ssatisfiedconfig = ssatisfiedconfig;
        }

        /**
         * Like the outer list accessors, this returns the stored list by reference and may be
         * null.
         */
        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        /**
         * Three String values per price row; nothing ties famount to sunit or requires any of them
         * to be present.
         */
        public static class PricelistBean {

            private String famount;
            private String spricename;
            private String sunit;

            /**
             * Returned exactly as set, so an empty or non-numeric amount is passed through
             * unchanged.
             */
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

    /**
     * One hospital entry. distance and fsatisfied are Strings here as well, so sorting by them as
     * text puts "10" before "9"; parse them first to get numeric order.
     */
    public static class HospitallistBean {

        private String distance;
        private String saddress;
        private String scurerange;
        private String fsatisfied;
        private String sexpertcure;
        private String id;
        private String shosimg;
        private String shospitalname;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSaddress() {
            return saddress;
        }

        public void setSaddress(String saddress) {
            this.saddress = saddress;
        }

        public String getScurerange() {
            return scurerange;
        }

        public void setScurerange(String scurerange) {
            this.scurerange = scurerange;
        }

        public String getFsatisfied() {
            return fsatisfied;
        }

        public void setFsatisfied(String fsatisfied) {
            this.fsatisfied = fsatisfied;
        }

        public String getSexpertcure() {
            return sexpertcure;
        }

        public void setSexpertcure(String sexpertcure) {
            this.sexpertcure = sexpertcure;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShosimg() {
            return shosimg;
        }

        public void setShosimg(String shosimg) {
            this.shosimg = shosimg;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }
    }

    /**
     * One project entry with the same shape as RecommendlistBean. Lists of the two types cannot be
     * assigned to each other.
     */
    public static class ProjectlistBean {

        private String buycount;
        private String distance;
        private String fprice;
        private String freferprice;
        private String id;
        private String sdepartfile;
        private String shospitalname;
        private String sprojectname;
        private String sremark1;
        private String ssatisfiedconfig;
        /**
         * Holds ProjectlistBean.PricelistBean rows; RecommendlistBean.PricelistBean rows must be
         * copied field by field before they fit here.
         */
        private List<PricelistBean> pricelist;

        public String getBuycount() {
            return buycount;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFprice() {
            return fprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public String getFreferprice() {
            return freferprice;
        }

        public void setFreferprice(String freferprice) {
            this.freferprice = freferprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public String getSremark1() {
            return sremark1;
        }

        public void setSremark1(String sremark1) {
            this.sremark1 = sremark1;
        }

        public String getSsatisfiedconfig() {
            return ssatisfiedconfig;
        }

        public void setSsatisfiedconfig(String ssatisfiedconfig) {
            this.ssatisfiedconfig = ssatisfiedconfig;
        }

        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        /**
         * Price row for project entries. It is a separate type from the identically shaped row
         * under RecommendlistBean.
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
