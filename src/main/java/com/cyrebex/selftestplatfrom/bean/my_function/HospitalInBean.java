/*
 * Holds a status string and one nested record of eight fields, each reached only through its
 * getter and setter. Nothing here validates or converts values. Every field starts null until its
 * setter runs. The outer object stores the nested record by reference, so changes made to that
 * record after setHospitalInInfo are visible through getHospitalInInfo.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

public class HospitalInBean {

    private HospitalInInfoBean hospitalInInfo;
    private String status;

    public HospitalInInfoBean getHospitalInInfo() {
        return hospitalInInfo;
    }

    public void setHospitalInInfo(HospitalInInfoBean hospitalInInfo) {
        this.hospitalInInfo = hospitalInInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class HospitalInInfoBean {

        private String doperatedate;
        private String id;
        /**
         * scity, shosimport, shosscale, slinkman and slinkmantel are typed Object rather than
         * String, so a reader gets back whatever was stored and must check its runtime type before
         * casting; calling toString on one that is still null throws.
         */
        private Object scity;
        private String scontent;
        private Object shosimport;
        private Object shosscale;
        private Object slinkman;
        private Object slinkmantel;

        public String getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getScity() {
            return scity;
        }

        public void setScity(Object scity) {
            this.scity = scity;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public Object getShosimport() {
            return shosimport;
        }

        public void setShosimport(Object shosimport) {
            this.shosimport = shosimport;
        }

        public Object getShosscale() {
            return shosscale;
        }

        public void setShosscale(Object shosscale) {
            this.shosscale = shosscale;
        }

        public Object getSlinkman() {
            return slinkman;
        }

        public void setSlinkman(Object slinkman) {
            this.slinkman = slinkman;
        }

        public Object getSlinkmantel() {
            return slinkmantel;
        }

        public void setSlinkmantel(Object slinkmantel) {
            this.slinkmantel = slinkmantel;
        }
    }
}
