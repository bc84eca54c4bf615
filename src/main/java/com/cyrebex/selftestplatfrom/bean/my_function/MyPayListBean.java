/*
 * Holds a status string and a list of order records made of string fields. The list is stored by
 * reference and is null until setOrderList runs.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

import java.util.List;

public class MyPayListBean {

    private String status;
    private List<OrderListBean> orderList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean {
        /**
         * scomgrossname and dvipendtime are public fields without getters or setters, unlike the
         * seven private fields below, so they are read and written directly.
         */
        public String scomgrossname;
        public String dvipendtime;

        /**
         * fpaymoney keeps the amount as text, so summing or formatting payments needs a parse by
         * the caller, and that parse fails on null or non-numeric content.
         */
        private String fpaymoney;
        private String id;
        /**
         * ipaystatus is a free-form string. No set of allowed values is enforced here, so any
         * comparison against expected codes is done by the caller.
         */
        private String ipaystatus;
        private String memvipname;
        private String sbuyservice;
        private String sname;
        private String sorderuse;
        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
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

        public String getIpaystatus() {
            return ipaystatus;
        }

        public void setIpaystatus(String ipaystatus) {
            this.ipaystatus = ipaystatus;
        }

        public String getMemvipname() {
            return memvipname;
        }

        public void setMemvipname(String memvipname) {
            this.memvipname = memvipname;
        }

        public String getSbuyservice() {
            return sbuyservice;
        }

        public void setSbuyservice(String sbuyservice) {
            this.sbuyservice = sbuyservice;
        }

        public String getSorderuse() {
            return sorderuse;
        }

        public void setSorderuse(String sorderuse) {
            this.sorderuse = sorderuse;
        }
    }
}
