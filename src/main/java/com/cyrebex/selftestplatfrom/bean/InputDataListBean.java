/*
 * Holds a String status and a list of SickProjectListBean records. Each record has an id, a
 * project name and a standard as Strings, plus two fields typed Object.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class InputDataListBean {

    private String status;
    private List<SickProjectListBean> sickProjectList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SickProjectListBean> getSickProjectList() {
        return sickProjectList;
    }

    public void setSickProjectList(List<SickProjectListBean> sickProjectList) {
        this.sickProjectList = sickProjectList;
    }

    public static class SickProjectListBean {

        /**
         * Typed Object, like dadddate, so any value can be stored here. Readers must test with
         * instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object soperatorname;
        private String id;
        private Object dadddate;
        private String sprojectname;
        private String sprojectstandard;

        public Object getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(Object soperatorname) {
            this.soperatorname = soperatorname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getDadddate() {
            return dadddate;
        }

        public void setDadddate(Object dadddate) {
            this.dadddate = dadddate;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public String getSprojectstandard() {
            return sprojectstandard;
        }

        public void setSprojectstandard(String sprojectstandard) {
            this.sprojectstandard = sprojectstandard;
        }
    }
}
