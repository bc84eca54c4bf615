/*
 * Holds a status string and a list of JobsBean entries, each with an id, a smenuname and its own
 * joblist of JoblistBean entries. The nesting stops at JoblistBean, whose joblist field is typed
 * Object rather than a list, so the typed tree is only two levels deep.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class JobListBean {

    private String status;
    private List<JobsBean> jobs;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<JobsBean> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobsBean> jobs) {
        this.jobs = jobs;
    }

    public static class JobsBean {

        private String id;
        private String smenuname;
        private List<JoblistBean> joblist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSmenuname() {
            return smenuname;
        }

        public void setSmenuname(String smenuname) {
            this.smenuname = smenuname;
        }

        /**
         * Null until set; returns the stored list object itself.
         */
        public List<JoblistBean> getJoblist() {
            return joblist;
        }

        public void setJoblist(List<JoblistBean> joblist) {
            this.joblist = joblist;
        }

        public static class JoblistBean {

            private String id;
            /**
             * Typed Object, so it takes any value or null without checks; a caller must test its
             * runtime type before casting, or a ClassCastException follows.
             */
            private Object joblist;
            private String smenuname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getJoblist() {
                return joblist;
            }

            public void setJoblist(Object joblist) {
                this.joblist = joblist;
            }

            public String getSmenuname() {
                return smenuname;
            }

            public void setSmenuname(String smenuname) {
                this.smenuname = smenuname;
            }
        }
    }
}
