/*
 * Holds a status string, one question with its nested answer list, and a list of related
 * questions, spread over three levels of nested static classes. All members are plain fields
 * behind getters and setters, with no validation or derived values. Every String and List starts
 * null, so a reader must check each level before going down, for example getQuestion(), then
 * getDoctoranswers(), then each entry. Lists are stored and returned as the same object the caller
 * passed in.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class AskDetailBean {

    /**
     * Kept as text and never parsed or checked in this class; null until setStatus is called.
     */
    private String status;
    private QuestionBean question;
    /**
     * Related questions are held apart from the main question; the getter returns this exact list,
     * so adding to it changes the bean.
     */
    private List<RelatedQuestionsBean> relatedQuestions;
    private String helpid;

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public List<RelatedQuestionsBean> getRelatedQuestions() {
        return relatedQuestions;
    }

    public void setRelatedQuestions(List<RelatedQuestionsBean> relatedQuestions) {
        this.relatedQuestions = relatedQuestions;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class for the main question; no field here has a number type, so callers that
     * compare or count by any of them must convert the text themselves, and doctoranswers nests
     * the answer records.
     */
    public static class QuestionBean {

        private String ddate;
        private String headimg;
        private String ipoints;
        private String question;
        private String questionid;
        private String username;
        /**
         * Null until set; an empty list and null are different states, so a caller that wants to
         * know whether there are no answers must test for both.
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
         * Static nested inside QuestionBean, so it is referenced as
         * AskDetailBean.QuestionBean.DoctoranswersBean; it has seven String fields and no
         * behaviour beyond access.
         */
        public static class DoctoranswersBean {

            private String answer;
            private String answerdate;
            private String hospitalname;
            /**
             * id exists here but not in the DoctoranswersBean of DoctorAskListBean, so the two
             * nested classes are not interchangeable despite sharing a name.
             */
            private String id;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

    /**
     * Static nested class with five String fields and no list; it carries inames, which
     * QuestionBean lacks, and has the same field set as HotquestionsBean in HotAskListBean, though
     * the two are separate types.
     */
    public static class RelatedQuestionsBean {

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
