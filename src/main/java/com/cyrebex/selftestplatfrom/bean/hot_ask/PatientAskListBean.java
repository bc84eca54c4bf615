/*
 * Holds a status string and a list of entries with five String fields each; values pass through
 * getters and setters unchanged, and anything never set reads as null.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class PatientAskListBean {

    private String status;
    /**
     * The getter returns this same list object, not a copy; it is null until setDoctorProblemList
     * is called, so callers must guard before iterating.
     */
    private List<DoctorProblemListBean> doctorProblemList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DoctorProblemListBean> getDoctorProblemList() {
        return doctorProblemList;
    }

    public void setDoctorProblemList(List<DoctorProblemListBean> doctorProblemList) {
        this.doctorProblemList = doctorProblemList;
    }

    /**
     * Carries inames as a String, where the detail record in PatientAskDetailBean types it as
     * Object; equals is not overridden, so entries compare by identity.
     */
    public static class DoctorProblemListBean {

        private String dadddate;
        private String id;
        private String inames;
        private String scontent;
        private String susername;

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInames() {
            return inames;
        }

        public void setInames(String inames) {
            this.inames = inames;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }
    }
}
