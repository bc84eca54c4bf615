/*
 * Holds a response made of a status string and a list of top-level entries. Each entry has an id,
 * an ssicktypename and its own list of second-level entries that carry only an id and an
 * ssicktypename. There is no logic: setters store the given references, getters hand the same
 * objects back, and every field stays null until it is set.
 */
package com.cyrebex.selftestplatfrom.bean.project_classify;

import java.util.List;

/**
 * 更多项目筛选
 */
public class MoreProjectSelectBean {

    private String status;
    /**
     * The getter returns this same list rather than a copy, so changes made through it change the
     * bean.
     */
    private List<MancuresBean> mancures;

    public List<MancuresBean> getMancures() {
        return mancures;
    }

    public String getStatus() {
        return status;
    }

    public void setMancures(List<MancuresBean> mancures) {
        this.mancures = mancures;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class MancuresBean {

        private String ssicktypename;
        private String id;
        private List<SecondlistBean> secondlist;

        public String getId() {
            return id;
        }

        public List<SecondlistBean> getSecondlist() {
            return secondlist;
        }

        public String getSsicktypename() {
            return ssicktypename;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSecondlist(List<SecondlistBean> secondlist) {
            this.secondlist = secondlist;
        }

        public void setSsicktypename(String ssicktypename) {
            this.ssicktypename = ssicktypename;
        }

        /**
         * Mirrors the outer entry without a nested list, so the nesting stops at two levels.
         */
        public static class SecondlistBean {

            private String ssicktypename;
            private String id;

            public String getId() {
                return id;
            }

            public String getSsicktypename() {
                return ssicktypename;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSsicktypename(String ssicktypename) {
                this.ssicktypename = ssicktypename;
            }
        }
    }
}
