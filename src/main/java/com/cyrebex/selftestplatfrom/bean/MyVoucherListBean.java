/*
 * Holds a status string and a list of ProjectBuyListBean entries, as a container with no behaviour
 * of its own. Each entry keeps its values as Strings, so nothing here parses or checks any of
 * them. Getters return the stored references unchanged, so the list is shared with callers, and
 * every field reads as null until it is set. One entry field, sremark1, is public and has no
 * getter or setter.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MyVoucherListBean {

    private String status;
    /**
     * Null until setProjectBuyList runs, which is a different state from an empty list, so callers
     * that iterate it should check for null.
     */
    private List<ProjectBuyListBean> projectBuyList;

    /**
     * Returns the stored list, not a copy, so edits made through the result change this bean.
     */
    public List<ProjectBuyListBean> getProjectBuyList() {
        return projectBuyList;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list are visible
     * through getProjectBuyList.
     */
    public void setProjectBuyList(List<ProjectBuyListBean> projectBuyList) {
        this.projectBuyList = projectBuyList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, created on its own and linked to the outer bean only by being placed in
     * its list.
     */
    public static class ProjectBuyListBean {

        private String id;
        private String sprojectno;
        private String sprojectname;
        private String shospitalimg;
        private String shospitalname;
        /**
         * This field and the other f-prefixed fields are Strings, so a caller treating them as
         * numbers must parse them and handle bad input, for example Float.parseFloat("abc") throws
         * NumberFormatException and a null value throws NullPointerException.
         */
        private String fcouponValue;
        private String foncebuyprice;
        private String flastprice;
        private String fprice;
        private String fdiAmount;
        /**
         * Like the other b-prefixed fields it is a String, so nothing here restricts it to a fixed
         * set of values.
         */
        private String biscoupon;
        private String bsatdate;
        private String spredatetime;
        /**
         * Contains an underscore, and its accessors keep that spelling as getA_pm and setA_pm.
         */
        private String a_pm;
        private String bsundate;
        /**
         * The sprojectmor and sprojectaft fields and the sprestarttime and spreendtime pair are
         * separate Strings, and nothing here relates them to each other or checks their format.
         */
        private String sprojectmorstarttime;
        private String sprojectmorendtime;
        private String sprojectaftstarttime;
        private String sprojectaftendtime;
        private String sprestarttime;
        private String spreendtime;
        private String bisevaluator;
        private String bispreview;
        /**
         * vailaddate is also a String in MyOrderListBean.OrderListBean, and neither class checks
         * its format.
         */
        private String vailaddate;
        private String dbuytime;
        private String sprojectstatus;
        /**
         * Public and without a getter or setter, unlike every other field in this class, so it is
         * read and assigned directly.
         */
        public String sremark1;

        public String getA_pm() {
            return a_pm;
        }

        public String getBiscoupon() {
            return biscoupon;
        }

        public String getBisevaluator() {
            return bisevaluator;
        }

        public String getBispreview() {
            return bispreview;
        }

        public String getBsatdate() {
            return bsatdate;
        }

        public String getBsundate() {
            return bsundate;
        }

        public String getDbuytime() {
            return dbuytime;
        }

        public String getFcouponValue() {
            return fcouponValue;
        }

        /**
         * Returns the raw stored text, with no rounding or formatting applied.
         */
        public String getFdiAmount() {
            return fdiAmount;
        }

        public String getFlastprice() {
            return flastprice;
        }

        public String getFoncebuyprice() {
            return foncebuyprice;
        }

        public String getFprice() {
            return fprice;
        }

        public String getId() {
            return id;
        }

        public String getShospitalimg() {
            return shospitalimg;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public String getSpredatetime() {
            return spredatetime;
        }

        public String getSpreendtime() {
            return spreendtime;
        }

        public String getSprestarttime() {
            return sprestarttime;
        }

        public String getSprojectaftendtime() {
            return sprojectaftendtime;
        }

        public String getSprojectaftstarttime() {
            return sprojectaftstarttime;
        }

        public String getSprojectmorendtime() {
            return sprojectmorendtime;
        }

        public String getSprojectmorstarttime() {
            return sprojectmorstarttime;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public String getSprojectno() {
            return sprojectno;
        }

        public String getSprojectstatus() {
            return sprojectstatus;
        }

        public String getVailaddate() {
            return vailaddate;
        }

        /**
         * Setters store the argument as given, with no null, empty or format check, and the
         * matching getter returns it unchanged.
         */
        public void setA_pm(String a_pm) {
            this.a_pm = a_pm;
        }

        public void setBiscoupon(String biscoupon) {
            this.biscoupon = biscoupon;
        }

        public void setBisevaluator(String bisevaluator) {
            this.bisevaluator = bisevaluator;
        }

        public void setBispreview(String bispreview) {
            this.bispreview = bispreview;
        }

        public void setBsatdate(String bsatdate) {
            this.bsatdate = bsatdate;
        }

        public void setBsundate(String bsundate) {
            this.bsundate = bsundate;
        }

        public void setDbuytime(String dbuytime) {
            this.dbuytime = dbuytime;
        }

        public void setFcouponValue(String fcouponValue) {
            this.fcouponValue = fcouponValue;
        }

        public void setFdiAmount(String fdiAmount) {
            this.fdiAmount = fdiAmount;
        }

        public void setFlastprice(String flastprice) {
            this.flastprice = flastprice;
        }

        public void setFoncebuyprice(String foncebuyprice) {
            this.foncebuyprice = foncebuyprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShospitalimg(String shospitalimg) {
            this.shospitalimg = shospitalimg;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public void setSpredatetime(String spredatetime) {
            this.spredatetime = spredatetime;
        }

        public void setSpreendtime(String spreendtime) {
            this.spreendtime = spreendtime;
        }

        public void setSprestarttime(String sprestarttime) {
            this.sprestarttime = sprestarttime;
        }

        public void setSprojectaftendtime(String sprojectaftendtime) {
            this.sprojectaftendtime = sprojectaftendtime;
        }

        public void setSprojectaftstarttime(String sprojectaftstarttime) {
            this.sprojectaftstarttime = sprojectaftstarttime;
        }

        public void setSprojectmorendtime(String sprojectmorendtime) {
            this.sprojectmorendtime = sprojectmorendtime;
        }

        public void setSprojectmorstarttime(String sprojectmorstarttime) {
            this.sprojectmorstarttime = sprojectmorstarttime;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public void setSprojectno(String sprojectno) {
            this.sprojectno = sprojectno;
        }

        public void setSprojectstatus(String sprojectstatus) {
            this.sprojectstatus = sprojectstatus;
        }

        public void setVailaddate(String vailaddate) {
            this.vailaddate = vailaddate;
        }
    }
}
