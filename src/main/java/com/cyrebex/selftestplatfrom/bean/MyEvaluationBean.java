/*
 * Holds an evaluation list response as a status string and a list of EvaluatorPageBean entries.
 * Ten fields of each entry are private behind getters and setters, while sremark1 is public with
 * none, so it is read and written directly. Every value is a String, and nothing is parsed or
 * checked.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MyEvaluationBean {

    private String status;
    private List<EvaluatorPageBean> evaluatorPage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself. It is null until setEvaluatorPage runs.
     */
    public List<EvaluatorPageBean> getEvaluatorPage() {
        return evaluatorPage;
    }

    public void setEvaluatorPage(List<EvaluatorPageBean> evaluatorPage) {
        this.evaluatorPage = evaluatorPage;
    }

    /**
     * One evaluation entry. sdoctorservice, shospitalenviorn and snurseservice are strings, so
     * comparing them as numbers needs a parse step first.
     */
    public static class EvaluatorPageBean {

        /**
         * The accessors keep the underscore, as getA_pm and setA_pm.
         */
        private String a_pm;
        private String sdoctorservice;
        private String shospitalenviorn;
        private String shospitalimg;
        private String shospitalname;
        private String snurseservice;
        /**
         * spredatetime, spreendtime and sprestarttime are stored as separate strings. No method
         * relates them to each other or validates them.
         */
        private String spredatetime;
        private String spreendtime;
        private String sprestarttime;
        private String sprojectname;
        /**
         * Public with no getter or setter, so access through accessors alone does not reach it.
         */
        public  String sremark1; //评价内容

        public String getA_pm() {
            return a_pm;
        }

        public void setA_pm(String a_pm) {
            this.a_pm = a_pm;
        }

        public String getSdoctorservice() {
            return sdoctorservice;
        }

        public void setSdoctorservice(String sdoctorservice) {
            this.sdoctorservice = sdoctorservice;
        }

        public String getShospitalenviorn() {
            return shospitalenviorn;
        }

        public void setShospitalenviorn(String shospitalenviorn) {
            this.shospitalenviorn = shospitalenviorn;
        }

        public String getShospitalimg() {
            return shospitalimg;
        }

        public void setShospitalimg(String shospitalimg) {
            this.shospitalimg = shospitalimg;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getSnurseservice() {
            return snurseservice;
        }

        public void setSnurseservice(String snurseservice) {
            this.snurseservice = snurseservice;
        }

        public String getSpredatetime() {
            return spredatetime;
        }

        public void setSpredatetime(String spredatetime) {
            this.spredatetime = spredatetime;
        }

        public String getSpreendtime() {
            return spreendtime;
        }

        public void setSpreendtime(String spreendtime) {
            this.spreendtime = spreendtime;
        }

        public String getSprestarttime() {
            return sprestarttime;
        }

        public void setSprestarttime(String sprestarttime) {
            this.sprestarttime = sprestarttime;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }
    }
}
