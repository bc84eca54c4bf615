/*
 * Holds a status string and a list of question entries with five String fields each; getters and
 * setters pass values through unchanged, and unset fields read as null.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class HotAskListBean {

    private String status;
    /**
     * Returned as the stored list itself, not a copy, so a caller that removes items changes what
     * later callers see.
     */
    private List<HotquestionsBean> hotquestions;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HotquestionsBean> getHotquestions() {
        return hotquestions;
    }

    public void setHotquestions(List<HotquestionsBean> hotquestions) {
        this.hotquestions = hotquestions;
    }

    /**
     * Static nested entry with no nested list and no equals override, so two entries with the same
     * questionid compare unequal unless they are one object.
     */
    public static class HotquestionsBean {

        private String ddate;
        private String inames;
        private String question;
        private String questionid;
        private String username;

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getInames() {
            return inames;
        }

        public void setInames(String inames) {
            this.inames = inames;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
