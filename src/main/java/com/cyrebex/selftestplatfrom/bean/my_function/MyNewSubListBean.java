/*
 * Holds a status string and a list of purchase records, each carrying its own list of price
 * entries, giving three levels: the outer object, ProjectBuyListBean and PricelistBean. Every
 * value, including prices, amounts and times, is stored as a String with no parsing or validation.
 * Callers must convert values themselves and handle null, empty or malformed text. Both lists are
 * stored and returned by reference and are null until their setters run.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

import java.util.List;

public class MyNewSubListBean {

    private String status;
    private List<ProjectBuyListBean> projectBuyList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProjectBuyListBean> getProjectBuyList() {
        return projectBuyList;
    }

    public void setProjectBuyList(List<ProjectBuyListBean> projectBuyList) {
        this.projectBuyList = projectBuyList;
    }

    public static class ProjectBuyListBean {
        /**
         * sremark1 and sprojectid are public fields with no getter or setter. They are the only
         * members of this record read and written directly as fields; every other field sits
         * behind an accessor pair.
         */
        public String sremark1;

        public String sprojectid;

        private String a_pm;
        private String bisevaluator;
        private String dbuytime;
        /**
         * fprice holds a price as text, and turning it into a number is left to the caller. For
         * example, new BigDecimal("12.50") works, but the same conversion throws on a null or
         * non-numeric value.
         */
        private String fprice;
        private String id;
        private String memvipname;
        private String shospitalname;
        /**
         * spredatetime, spreendtime and sprestarttime are independent strings. Nothing here
         * relates them to one another or checks their format, so any ordering or comparison
         * between them is done by the caller.
         */
        private String spredatetime;
        private String spreendtime;
        private String sprestarttime;
        private String sprojectimg;
        private String sprojectname;
        private String sprojectstatus;
        private String svipadvatagedesc;
        private String vailaddate;
        /**
         * pricelist holds zero or more price entries per record. An empty list and a null list are
         * distinct states, and nothing here sets a default, so code iterating getPricelist() must
         * check for null first.
         */
        private List<PricelistBean> pricelist;

        public String getVailaddate() {
            return vailaddate;
        }

        public void setVailaddate(String vailaddate) {
            this.vailaddate = vailaddate;
        }

        public String getA_pm() {
            return a_pm;
        }

        public void setA_pm(String a_pm) {
            this.a_pm = a_pm;
        }

        public String getBisevaluator() {
            return bisevaluator;
        }

        public void setBisevaluator(String bisevaluator) {
            this.bisevaluator = bisevaluator;
        }

        public String getDbuytime() {
            return dbuytime;
        }

        public void setDbuytime(String dbuytime) {
            this.dbuytime = dbuytime;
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

        public String getMemvipname() {
            return memvipname;
        }

        public void setMemvipname(String memvipname) {
            this.memvipname = memvipname;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getSpredatetime() {
            return spredatetime;
        }

        public void setSpredatetime(String spredatetime) {
            this.spredatetime = spredatetime;
        }

        public String getSpreendtime() {
            return spreendtime;
        }

        public void setSpreendtime(String spreendtime) {
            this.spreendtime = spreendtime;
        }

        public String getSprestarttime() {
            return sprestarttime;
        }

        public void setSprestarttime(String sprestarttime) {
            this.sprestarttime = sprestarttime;
        }

        public String getSprojectimg() {
            return sprojectimg;
        }

        public void setSprojectimg(String sprojectimg) {
            this.sprojectimg = sprojectimg;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public String getSprojectstatus() {
            return sprojectstatus;
        }

        public void setSprojectstatus(String sprojectstatus) {
            this.sprojectstatus = sprojectstatus;
        }

        public String getSvipadvatagedesc() {
            return svipadvatagedesc;
        }

        public void setSvipadvatagedesc(String svipadvatagedesc) {
            this.svipadvatagedesc = svipadvatagedesc;
        }

        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        /**
         * Each entry pairs famount with vipfamount, both strings, together with spricename and
         * sunit. Choosing which amount to show, or comparing the two, requires parsing both, and
         * nothing here ensures either is present.
         */
        public static class PricelistBean {

            private String famount;
            private String spricename;
            private String sunit;
            private String vipfamount;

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

            public String getVipfamount() {
                return vipfamount;
            }

            public void setVipfamount(String vipfamount) {
                this.vipfamount = vipfamount;
            }
        }
    }
}
