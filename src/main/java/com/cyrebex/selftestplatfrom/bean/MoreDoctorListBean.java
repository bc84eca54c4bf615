/*
 * Holds a doctor list response as a status string and a list of DoctorsBean entries. The outer and
 * inner classes only store and return references, so every field stays null until it is set.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MoreDoctorListBean {

    private String status;
    private List<DoctorsBean> doctors;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself. It is null until setDoctors runs.
     */
    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorsBean> doctors) {
        this.doctors = doctors;
    }

    /**
     * One doctor entry. Eight fields are strings, while sdoctordes and sdoctorimg are typed
     * Object, so their getters can return any type, and callers must check before treating them as
     * text.
     */
    public static class DoctorsBean {

        private String hospitalname;
        private String id;
        private String saddress;
        /**
         * Object-typed. It holds whatever value was passed to setSdoctordes, null included.
         */
        private Object sdoctordes;
        /**
         * Object-typed like sdoctordes. getSdoctorimg returns it with no conversion.
         */
        private Object sdoctorimg;
        private String sdoctorjob;
        private String sexpertproject;
        /**
         * Both prices, simgchatprice and stelprice, are strings, so arithmetic or comparison on
         * them needs a parse step. That step throws on text that is not a number.
         */
        private String simgchatprice;
        private String sname;
        private String stelprice;

        public String getHospitalname() {
            return hospitalname;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSaddress() {
            return saddress;
        }

        public void setSaddress(String saddress) {
            this.saddress = saddress;
        }

        public Object getSdoctordes() {
            return sdoctordes;
        }

        public void setSdoctordes(Object sdoctordes) {
            this.sdoctordes = sdoctordes;
        }

        public Object getSdoctorimg() {
            return sdoctorimg;
        }

        public void setSdoctorimg(Object sdoctorimg) {
            this.sdoctorimg = sdoctorimg;
        }

        public String getSdoctorjob() {
            return sdoctorjob;
        }

        public void setSdoctorjob(String sdoctorjob) {
            this.sdoctorjob = sdoctorjob;
        }

        public String getSexpertproject() {
            return sexpertproject;
        }

        public void setSexpertproject(String sexpertproject) {
            this.sexpertproject = sexpertproject;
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

        public String getStelprice() {
            return stelprice;
        }

        public void setStelprice(String stelprice) {
            this.stelprice = stelprice;
        }
    }
}
