/*
 * Reserved-doctor data kept as an int status, a public error message, and a list of
 * DoctorPreListBean entries. Each entry mixes private fields, reached through getters and setters,
 * with two public fields, sdoctorid and sheadimg, that have no accessors and are read or written
 * directly. Every date, time and status value is a string and passes through unchanged.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 预约的医生
 */

public class ReservationDoctorBean {

    public String errorMsg;
    private int status;
    private List<DoctorPreListBean> doctorPreList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DoctorPreListBean> getDoctorPreList() {
        return doctorPreList;
    }

    public void setDoctorPreList(List<DoctorPreListBean> doctorPreList) {
        this.doctorPreList = doctorPreList;
    }

    public static class DoctorPreListBean {

        /**
         * Held separately from sdatetime; nothing here joins or validates the two, so a caller
         * that needs both must combine them itself.
         */
        private String sdateyearday;
        private String sdoctorjob;
        private String shospitalname;
        private String id;
        private String sdatetime;
        private String doperatedate;
        private String sdoctorname;
        /**
         * Per-entry status kept as text, separate from the outer int status; this class never
         * compares the two.
         */
        private String sstatus;
        /**
         * Public and without accessors, like sheadimg below, so code that copies entries only
         * through getters and setters will miss both fields.
         */
        public String sdoctorid;
        /**
         * Stored as given, with no formatting or length check.
         */
        private String smobile;

        public String sheadimg;

        public String getSdateyearday() {
            return sdateyearday;
        }

        public void setSdateyearday(String sdateyearday) {
            this.sdateyearday = sdateyearday;
        }

        public String getSdoctorjob() {
            return sdoctorjob;
        }

        public void setSdoctorjob(String sdoctorjob) {
            this.sdoctorjob = sdoctorjob;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSdatetime() {
            return sdatetime;
        }

        public void setSdatetime(String sdatetime) {
            this.sdatetime = sdatetime;
        }

        public String getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        public String getSdoctorname() {
            return sdoctorname;
        }

        public void setSdoctorname(String sdoctorname) {
            this.sdoctorname = sdoctorname;
        }

        public String getSstatus() {
            return sstatus;
        }

        public void setSstatus(String sstatus) {
            this.sstatus = sstatus;
        }

        public String getSmobile() {
            return smobile;
        }

        public void setSmobile(String smobile) {
            this.smobile = smobile;
        }
    }
}
