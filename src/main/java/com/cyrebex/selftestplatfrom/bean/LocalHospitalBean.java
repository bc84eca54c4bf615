/*
 * Holds a hospital list response as an int status and a list of HospitalsBean entries with string
 * fields. Unlike the String status used by other beans here, this status reads as 0 when it was
 * never set.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class LocalHospitalBean {

    /**
     * This is a primitive int, so to a caller of getStatus an unset status and a status of 0 look
     * the same.
     */
    private int status;
    private List<HospitalsBean> hospitals;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself. It is null if setHospitals was never called.
     */
    public List<HospitalsBean> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<HospitalsBean> hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * One hospital entry. Every value is a String, so distance and fsatisfied come back as text,
     * and sorting or comparing them as numbers needs a parse step first.
     */
    public static class HospitalsBean {

        private String distance;
        private String fsatisfied;
        private String id;
        private String saddress;
        private String sexpertcure;
        private String shosimg;
        private String shospitalname;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFsatisfied() {
            return fsatisfied;
        }

        public void setFsatisfied(String fsatisfied) {
            this.fsatisfied = fsatisfied;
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

        public String getSexpertcure() {
            return sexpertcure;
        }

        public void setSexpertcure(String sexpertcure) {
            this.sexpertcure = sexpertcure;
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
}
