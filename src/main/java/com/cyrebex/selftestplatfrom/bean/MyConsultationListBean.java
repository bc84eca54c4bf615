/*
 * Holds a chat order list response as a status string and a list of ChatOrderListBean entries. The
 * classes only store and return references with no checks, so any field may be null until its
 * setter runs.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MyConsultationListBean {

    private String status;
    private List<ChatOrderListBean> chatOrderList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ChatOrderListBean> getChatOrderList() {
        return chatOrderList;
    }

    public void setChatOrderList(List<ChatOrderListBean> chatOrderList) {
        this.chatOrderList = chatOrderList;
    }

    /**
     * One order entry with twelve fields. Ten are strings, while bisvip and sgtstarttime are typed
     * Object, so those two come back as whatever type was stored.
     */
    public static class ChatOrderListBean {

        /**
         * Object-typed, so callers need a type check before using it as any specific type.
         */
        private Object bisvip;
        private String chatnum;
        /**
         * The amount is held as text, and nothing here checks its format.
         */
        private String fpaymoney;
        private String id;
        private String iorderstatus;
        private String orderimg;
        private String sbuyservice;
        /**
         * sgtendtime is a String while sgtstarttime is an Object, so code that handles both must
         * treat them differently.
         */
        private String sgtendtime;
        private Object sgtstarttime;
        private String sname;
        private String sorderuse;
        /**
         * The count is kept as a String. Showing it needs no conversion, but adding to it or
         * testing it against zero needs a parse. In Java, "3" + 1 concatenates to "31", not 4.
         */
        private String unReadCount;

        public Object getBisvip() {
            return bisvip;
        }

        public void setBisvip(Object bisvip) {
            this.bisvip = bisvip;
        }

        public String getChatnum() {
            return chatnum;
        }

        public void setChatnum(String chatnum) {
            this.chatnum = chatnum;
        }

        public String getFpaymoney() {
            return fpaymoney;
        }

        public void setFpaymoney(String fpaymoney) {
            this.fpaymoney = fpaymoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIorderstatus() {
            return iorderstatus;
        }

        public void setIorderstatus(String iorderstatus) {
            this.iorderstatus = iorderstatus;
        }

        public String getOrderimg() {
            return orderimg;
        }

        public void setOrderimg(String orderimg) {
            this.orderimg = orderimg;
        }

        public String getSbuyservice() {
            return sbuyservice;
        }

        public void setSbuyservice(String sbuyservice) {
            this.sbuyservice = sbuyservice;
        }

        public String getSgtendtime() {
            return sgtendtime;
        }

        public void setSgtendtime(String sgtendtime) {
            this.sgtendtime = sgtendtime;
        }

        public Object getSgtstarttime() {
            return sgtstarttime;
        }

        public void setSgtstarttime(Object sgtstarttime) {
            this.sgtstarttime = sgtstarttime;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getSorderuse() {
            return sorderuse;
        }

        public void setSorderuse(String sorderuse) {
            this.sorderuse = sorderuse;
        }

        public String getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(String unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}
