/*
 * Holds a status string, one score string and two lists: one of smonth/iavgscore pairs and one of
 * scored records that carry a stestreportid. All values are strings with no conversion. Both lists
 * are stored and returned by reference and stay null until their setters run.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

import java.util.List;

public class MySelfTreatBean {

    /**
     * The field name is a lower-case m followed by a capital, so the accessors keep the capital M,
     * as in getMTotalScore and setMTotalScore; the same holds for mTotalSickList.
     */
    private String mTotalScore;
    private String status;
    private List<MTotalSickListBean> mTotalSickList;
    private List<MsickSortListBean> msickSortList;

    public String getMTotalScore() {
        return mTotalScore;
    }

    public void setMTotalScore(String mTotalScore) {
        this.mTotalScore = mTotalScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MTotalSickListBean> getMTotalSickList() {
        return mTotalSickList;
    }

    public void setMTotalSickList(List<MTotalSickListBean> mTotalSickList) {
        this.mTotalSickList = mTotalSickList;
    }

    public List<MsickSortListBean> getMsickSortList() {
        return msickSortList;
    }

    public void setMsickSortList(List<MsickSortListBean> msickSortList) {
        this.msickSortList = msickSortList;
    }

    public static class MTotalSickListBean {

        private String iavgscore;
        private String smonth;

        /**
         * This is the only constructor, so the class has no no-argument constructor, and any code
         * creating an instance must pass both values. The parameter order is smonth first, then
         * iavgscore, the reverse of the field declarations above. For example, new
         * MTotalSickListBean("2", "80") sets smonth to "2" and iavgscore to "80".
         */
        public MTotalSickListBean(String smonth, String iavgscore) {
            this.smonth = smonth;
            this.iavgscore = iavgscore;
        }

        public String getIavgscore() {
            return iavgscore;
        }

        public void setIavgscore(String iavgscore) {
            this.iavgscore = iavgscore;
        }

        public String getSmonth() {
            return smonth;
        }

        public void setSmonth(String smonth) {
            this.smonth = smonth;
        }
    }

    public static class MsickSortListBean {

        private String bistest;
        private String iavgscore;
        private String id;
        private String scomment;
        private String ssicktitle;
        private String stestreportid;

        public String getBistest() {
            return bistest;
        }

        public void setBistest(String bistest) {
            this.bistest = bistest;
        }

        public String getIavgscore() {
            return iavgscore;
        }

        public void setIavgscore(String iavgscore) {
            this.iavgscore = iavgscore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScomment() {
            return scomment;
        }

        public void setScomment(String scomment) {
            this.scomment = scomment;
        }

        public String getSsicktitle() {
            return ssicktitle;
        }

        public void setSsicktitle(String ssicktitle) {
            this.ssicktitle = ssicktitle;
        }

        public String getStestreportid() {
            return stestreportid;
        }

        public void setStestreportid(String stestreportid) {
            this.stestreportid = stestreportid;
        }
    }
}
