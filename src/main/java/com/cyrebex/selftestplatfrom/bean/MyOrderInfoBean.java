/*
 * Holds one order record alongside a status string, as a mutable container with no logic of its
 * own. The outer object carries the status and a single nested OrderinfoBean, and the nested class
 * carries that order's fields. Values pass only through the getters and setters, which store and
 * return exactly the reference given, with no copying, checking or conversion. Whoever fills an
 * instance decides every value, and any caller can change it later. No call order is enforced: a
 * getter called before its setter returns null.
 */
package com.cyrebex.selftestplatfrom.bean;

public class MyOrderInfoBean {

    /**
     * Kept as a String rather than a number or enum, so no value is checked or restricted here,
     * and any comparison is the caller's job.
     */
    private String status;
    /**
     * Only one order is held here, and it is null until setOrderinfo is called, so callers must
     * check it before reading its fields.
     */
    private OrderinfoBean orderinfo;

    /**
     * Returns the same nested instance that was stored, so edits made through it also change the
     * order held by this bean.
     */
    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setOrderinfo(OrderinfoBean orderinfo) {
        this.orderinfo = orderinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an outer MyOrderInfoBean and is tied to
     * one only when passed to setOrderinfo.
     */
    public static class OrderinfoBean {

        private String id;
        private String sbuyservice;
        /**
         * Stored as a String, so nothing here ensures it parses as a number; a caller doing
         * arithmetic must parse it and handle failure, for example Float.parseFloat("abc") throws
         * NumberFormatException.
         */
        private String fpaymoney;
        private String dordertime;
        private String dpaytime;
        /**
         * Typed Object, unlike the String fields around it, so it can hold a value of any type or
         * null, and a caller needs an instanceof check or cast before using it as anything
         * narrower.
         */
        private Object dendtime;
        private String iorderstatus;
        private String sdoctorid;
        private String ipaystatus;
        private Object spayequipment;
        private Object spayaccountno;
        private String ipaymethod;
        private String smemberid;
        /**
         * Held as a String here, while MyPageInitBean.MemberBean declares a field of the same name
         * as an int, so comparing the two needs a conversion.
         */
        private String bisvip;
        private String sorderuse;
        /**
         * Object here, but OrderListBean in MyOrderListBean types sgtstarttime and sgtendtime as
         * String, so moving values between the two classes needs a cast or conversion.
         */
        private Object sgtstarttime;
        private Object sgtendtime;
        private Object sadvisoryman;
        private Object sadvisorytelphone;
        /**
         * Object here, but SickTestListBean in MySickTestListBean declares silltestid as a String.
         */
        private Object silltestid;
        private String ssymptomdesc;

        public String getBisvip() {
            return bisvip;
        }

        /**
         * Returns whatever object was stored, possibly null, and its declared Object type gives
         * the caller no guarantee about what it holds.
         */
        public Object getDendtime() {
            return dendtime;
        }

        public String getDordertime() {
            return dordertime;
        }

        public String getDpaytime() {
            return dpaytime;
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

        public String getIpaystatus() {
            return ipaystatus;
        }

        public Object getSadvisoryman() {
            return sadvisoryman;
        }

        public Object getSadvisorytelphone() {
            return sadvisorytelphone;
        }

        public String getSbuyservice() {
            return sbuyservice;
        }

        public String getSdoctorid() {
            return sdoctorid;
        }

        public Object getSgtendtime() {
            return sgtendtime;
        }

        public Object getSgtstarttime() {
            return sgtstarttime;
        }

        public Object getSilltestid() {
            return silltestid;
        }

        public String getSmemberid() {
            return smemberid;
        }

        public String getSorderuse() {
            return sorderuse;
        }

        public Object getSpayaccountno() {
            return spayaccountno;
        }

        public Object getSpayequipment() {
            return spayequipment;
        }

        public String getSsymptomdesc() {
            return ssymptomdesc;
        }

        /**
         * Setters do no validation: null, empty or malformed strings are stored as given and
         * returned unchanged by the matching getter.
         */
        public void setBisvip(String bisvip) {
            this.bisvip = bisvip;
        }

        /**
         * Accepts any object, so a value of an unexpected type is stored without complaint and
         * only causes an error when other code casts it.
         */
        public void setDendtime(Object dendtime) {
            this.dendtime = dendtime;
        }

        public void setDordertime(String dordertime) {
            this.dordertime = dordertime;
        }

        public void setDpaytime(String dpaytime) {
            this.dpaytime = dpaytime;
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

        public void setIpaystatus(String ipaystatus) {
            this.ipaystatus = ipaystatus;
        }

        public void setSadvisoryman(Object sadvisoryman) {
            this.sadvisoryman = sadvisoryman;
        }

        public void setSadvisorytelphone(Object sadvisorytelphone) {
            this.sadvisorytelphone = sadvisorytelphone;
        }

        public void setSbuyservice(String sbuyservice) {
            this.sbuyservice = sbuyservice;
        }

        public void setSdoctorid(String sdoctorid) {
            this.sdoctorid = sdoctorid;
        }

        public void setSgtendtime(Object sgtendtime) {
            this.sgtendtime = sgtendtime;
        }

        public void setSgtstarttime(Object sgtstarttime) {
            this.sgtstarttime = sgtstarttime;
        }

        public void setSilltestid(Object silltestid) {
            this.silltestid = silltestid;
        }

        public void setSmemberid(String smemberid) {
            this.smemberid = smemberid;
        }

        public void setSorderuse(String sorderuse) {
            this.sorderuse = sorderuse;
        }

        public void setSpayaccountno(Object spayaccountno) {
            this.spayaccountno = spayaccountno;
        }

        public void setSpayequipment(Object spayequipment) {
            this.spayequipment = spayequipment;
        }

        public void setSsymptomdesc(String ssymptomdesc) {
            this.ssymptomdesc = ssymptomdesc;
        }
    }
}
