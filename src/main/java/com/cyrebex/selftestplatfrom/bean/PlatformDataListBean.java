/*
 * Holds a status string and a list of ProjectnumpageBean entries, each pairing sprojectname with
 * buycount as Strings behind plain getters and setters.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class PlatformDataListBean {

    private String status;
    private List<ProjectnumpageBean> projectnumpage;

    public String getStatus() {
        return status;
    }

    public List<ProjectnumpageBean> getProjectnumpage() {
        return projectnumpage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProjectnumpage(List<ProjectnumpageBean> projectnumpage) {
        this.projectnumpage = projectnumpage;
    }

    public static class ProjectnumpageBean {

        /**
         * buycount is text, so ranking entries by it needs a parse; string order puts "10" before
         * "9".
         */
        private String buycount;
        private String sprojectname;

        public String getBuycount() {
            return buycount;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }
    }
}
