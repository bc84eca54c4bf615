/*
 * Holds a status string, two totals as strings and a list of six-field records. The totals are not
 * computed from the list here; they are stored as given, so they can disagree with the list if set
 * independently. The list is kept by reference and is null until setAnswerPrizeList runs.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

import java.util.List;

public class MyThanksRecordBean {

    private String status;
    private String totalsthankmoney;
    private String totalsthanknum;
    private List<AnswerPrizeListBean> answerPrizeList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalsthankmoney() {
        return totalsthankmoney;
    }

    public void setTotalsthankmoney(String totalsthankmoney) {
        this.totalsthankmoney = totalsthankmoney;
    }

    public String getTotalsthanknum() {
        return totalsthanknum;
    }

    public void setTotalsthanknum(String totalsthanknum) {
        this.totalsthanknum = totalsthanknum;
    }

    public List<AnswerPrizeListBean> getAnswerPrizeList() {
        return answerPrizeList;
    }

    public void setAnswerPrizeList(List<AnswerPrizeListBean> answerPrizeList) {
        this.answerPrizeList = answerPrizeList;
    }

    public static class AnswerPrizeListBean {

        private String dadddate;
        /**
         * fmoney is a string in each record. Adding these up to compare with totalsthankmoney
         * needs each value parsed by the caller, and a null or non-numeric entry would break that
         * sum.
         */
        private String fmoney;
        private String id;
        /**
         * sheadimg is the only Object-typed field in the record, so readers must check its runtime
         * type before casting.
         */
        private Object sheadimg;
        private String sthankcontent;
        private String susername;

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public String getFmoney() {
            return fmoney;
        }

        public void setFmoney(String fmoney) {
            this.fmoney = fmoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getSheadimg() {
            return sheadimg;
        }

        public void setSheadimg(Object sheadimg) {
            this.sheadimg = sheadimg;
        }

        public String getSthankcontent() {
            return sthankcontent;
        }

        public void setSthankcontent(String sthankcontent) {
            this.sthankcontent = sthankcontent;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }
    }
}
