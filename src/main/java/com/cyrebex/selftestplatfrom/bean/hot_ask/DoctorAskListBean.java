/*
 * Holds an int status and a list of question entries, each with its own list of answer records, as
 * two nested static classes below the top one. All access is through getters and setters with no
 * checks, and the lists are stored and returned as the same objects. Unlike the String status of
 * most beans in this package, status here is an int and reads as 0 until set.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class DoctorAskListBean {

    private int status;
    /**
     * Null until setDocanswers; callers iterating it must guard against null as well as an empty
     * list.
     */
    private List<DocanswersBean> docanswers;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DocanswersBean> getDocanswers() {
        return docanswers;
    }

    public void setDocanswers(List<DocanswersBean> docanswers) {
        this.docanswers = docanswers;
    }

    /**
     * Has the same seven fields as AskDetailBean.QuestionBean but is a separate class, so a value
     * of one cannot be assigned to the other without copying field by field.
     */
    public static class DocanswersBean {

        private String ddate;
        private String headimg;
        private String ipoints;
        private String question;
        private String questionid;
        private String username;
        /**
         * Each entry's answer list is independent; one entry may hold answers while another holds
         * null.
         */
        private List<DoctoranswersBean> doctoranswers;

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getIpoints() {
            return ipoints;
        }

        public void setIpoints(String ipoints) {
            this.ipoints = ipoints;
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

        public List<DoctoranswersBean> getDoctoranswers() {
            return doctoranswers;
        }

        public void setDoctoranswers(List<DoctoranswersBean> doctoranswers) {
            this.doctoranswers = doctoranswers;
        }

        /**
         * Six String fields and no id, unlike the answer class in AskDetailBean; equals is not
         * overridden, so two answers with identical fields are still unequal unless they are the
         * same object.
         */
        public static class DoctoranswersBean {

            private String answer;
            private String answerdate;
            private String hospitalname;
            private String sdoctorimg;
            private String sdoctorjob;
            private String sname;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAnswerdate() {
                return answerdate;
            }

            public void setAnswerdate(String answerdate) {
                this.answerdate = answerdate;
            }

            public String getHospitalname() {
                return hospitalname;
            }

            public void setHospitalname(String hospitalname) {
                this.hospitalname = hospitalname;
            }

            public String getSdoctorimg() {
                return sdoctorimg;
            }

            public void setSdoctorimg(String sdoctorimg) {
                this.sdoctorimg = sdoctorimg;
            }

            public String getSdoctorjob() {
                return sdoctorjob;
            }

            public void setSdoctorjob(String sdoctorjob) {
                this.sdoctorjob = sdoctorjob;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }
        }
    }
}
