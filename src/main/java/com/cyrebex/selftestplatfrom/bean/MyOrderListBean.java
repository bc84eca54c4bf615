/*
 * Holds a status string and a list of order summaries, with no logic beyond storing and returning
 * fields. The outer class keeps the list, and each OrderListBean element keeps one order's values,
 * all typed as String. Getters return the same references the setters stored, so the list and its
 * elements are shared with whoever set or read them. Any field that was never set reads as null.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MyOrderListBean {

    private String status;
    /**
     * Null until setOrderList runs, which is a different state from an empty list, so callers that
     * iterate it should check for null first.
     */
    private List<OrderListBean> orderList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this bean's contents.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getOrderList.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class; its instances exist apart from any MyOrderListBean and are tied to one
     * only by being placed in its list.
     */
    public static class OrderListBean {

        private String id;
        private String sname;
        private String iorderstatus;
        /**
         * Every field in this class is a String, so nothing here checks that a value parses as a
         * number, and any parsing and failure handling belong to the caller.
         */
        private String fpaymoney;
        private String ipaymethod;
        private String bisvip;
        private String orderimg;
        private String sbuyservice;
        private String sorderuse;
        private String sprojectname;
        private String shospitalname;
        private String sidno;
        private String vailaddate;
        private String chatnum;
        /**
         * Uses camel case, unlike the lower-case fields around it, and its accessors keep that
         * spelling as getUnReadCount and setUnReadCount.
         */
        private String unReadCount;
        private String bisused;
        private String repaystatus;
        /**
         * String here, whereas MyOrderInfoBean.OrderinfoBean types the fields of the same names as
         * Object, so values copied between the two need a conversion.
         */
        private String sgtstarttime;
        private String sgtendtime;

        public String getBisused() {
            return bisused;
        }

        public String getBisvip() {
            return bisvip;
        }

        public String getChatnum() {
            return chatnum;
        }

        public String getFpaymoney() {
            return fpaymoney;
        }

        public String getId() {
            return id;
        }

        public String getIorderstatus() {
            return iorderstatus;
        }

        public String getIpaymethod() {
            return ipaymethod;
        }

        public String getOrderimg() {
            return orderimg;
        }

        public String getRepaystatus() {
            return repaystatus;
        }

        public String getSbuyservice() {
            return sbuyservice;
        }

        public String getSgtendtime() {
            return sgtendtime;
        }

        public String getSgtstarttime() {
            return sgtstarttime;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public String getSidno() {
            return sidno;
        }

        public String getSname() {
            return sname;
        }

        public String getSorderuse() {
            return sorderuse;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public String getUnReadCount() {
            return unReadCount;
        }

        public String getVailaddate() {
            return vailaddate;
        }

        /**
         * Each setter stores its argument as is, with no null, empty or format check.
         */
        public void setBisused(String bisused) {
            this.bisused = bisused;
        }

        public void setBisvip(String bisvip) {
            this.bisvip = bisvip;
        }

        public void setChatnum(String chatnum) {
            this.chatnum = chatnum;
        }

        public void setFpaymoney(String fpaymoney) {
            this.fpaymoney = fpaymoney;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIorderstatus(String iorderstatus) {
            this.iorderstatus = iorderstatus;
        }

        public void setIpaymethod(String ipaymethod) {
            this.ipaymethod = ipaymethod;
        }

        public void setOrderimg(String orderimg) {
            this.orderimg = orderimg;
        }

        public void setRepaystatus(String repaystatus) {
            this.repaystatus = repaystatus;
        }

        public void setSbuyservice(String sbuyservice) {
            this.sbuyservice = sbuyservice;
        }

        public void setSgtendtime(String sgtendtime) {
            this.sgtendtime = sgtendtime;
        }

        public void setSgtstarttime(String sgtstarttime) {
            this.sgtstarttime = sgtstarttime;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public void setSidno(String sidno) {
            this.sidno = sidno;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setSorderuse(String sorderuse) {
            this.sorderuse = sorderuse;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public void setUnReadCount(String unReadCount) {
            this.unReadCount = unReadCount;
        }

        public void setVailaddate(String vailaddate) {
            this.vailaddate = vailaddate;
        }
    }
}
