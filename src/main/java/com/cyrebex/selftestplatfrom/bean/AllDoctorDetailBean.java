/*
 * Groups a detail response into nested static classes: an int status, a CasecountsBean, a
 * DoctorDetailBean, StyleBean and QualificationBean lists, DocanswersBean entries that each carry
 * their own DoctoranswersBean list, a HospitalBean, and a list typed from
 * SexFJudicatureBean.CasesBean. Reference fields start null and status starts at 0. No getter
 * creates a default, so each nested object or list must be null-checked before use. Getters return
 * the stored references and setters store what they are given, so no copies are made anywhere in
 * the class.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class AllDoctorDetailBean {

    /**
     * status is an int, so an unset value reads as 0 rather than null, unlike the String status of
     * AboutHosBean; compare it to a number with ==.
     */
    private int status;
    private CasecountsBean casecounts;
    private DoctorDetailBean doctorDetail;
    private List<StyleBean> style;
    private List<DocanswersBean> docanswers;
    private HospitalBean hospital;
    private List<QualificationBean> qualification;
    /**
     * cases is public and has no getter or setter, unlike every other field of this class. It
     * reuses SexFJudicatureBean.CasesBean instead of a nested type here, so any change to that
     * class changes this shape too.
     */
    public List<SexFJudicatureBean.CasesBean> cases;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CasecountsBean getCasecounts() {
        return casecounts;
    }

    public void setCasecounts(CasecountsBean casecounts) {
        this.casecounts = casecounts;
    }

    public DoctorDetailBean getDoctorDetail() {
        return doctorDetail;
    }

    public void setDoctorDetail(DoctorDetailBean doctorDetail) {
        this.doctorDetail = doctorDetail;
    }

    public List<StyleBean> getStyle() {
        return style;
    }

    public void setStyle(List<StyleBean> style) {
        this.style = style;
    }

    public List<DocanswersBean> getDocanswers() {
        return docanswers;
    }

    /**
     * Setters keep the caller's list itself, so adding to or clearing that list afterwards shows
     * through the matching getter.
     */
    public void setDocanswers(List<DocanswersBean> docanswers) {
        this.docanswers = docanswers;
    }

    public HospitalBean getHospital() {
        return hospital;
    }

    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    public List<QualificationBean> getQualification() {
        return qualification;
    }

    public void setQualification(List<QualificationBean> qualification) {
        this.qualification = qualification;
    }

    /**
     * Both counts are Strings. Turning them into numbers needs Integer.parseInt or similar, which
     * throws NumberFormatException when a value is null or not a plain integer: "12" gives 12, but
     * "12a" throws.
     */
    public static class CasecountsBean {

        private String answercount;
        private String casecount;

        public String getAnswercount() {
            return answercount;
        }

        public void setAnswercount(String answercount) {
            this.answercount = answercount;
        }

        public String getCasecount() {
            return casecount;
        }

        public void setCasecount(String casecount) {
            this.casecount = casecount;
        }
    }

    /**
     * hospitalname is the only public field here and has no getter or setter, while the other nine
     * fields are private with one accessor pair each. It is therefore read and written directly.
     */
    public static class DoctorDetailBean {

        private String id;
        private String saddress;
        private String sdoctordes;
        private String sdoctorimg;
        private String sdoctorjob;
        private String sexpertproject;
        /**
         * simgchatprice and stelprice are Strings, so arithmetic or numeric sorting on them needs
         * parsing first; compared as text, "9" sorts after "10".
         */
        private String simgchatprice;
        private String sname;
        private String stelprice;
        public String hospitalname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSaddress() {
            return saddress;
        }

        public void setSaddress(String saddress) {
            this.saddress = saddress;
        }

        public String getSdoctordes() {
            return sdoctordes;
        }

        public void setSdoctordes(String sdoctordes) {
            this.sdoctordes = sdoctordes;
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

        public String getSexpertproject() {
            return sexpertproject;
        }

        public void setSexpertproject(String sexpertproject) {
            this.sexpertproject = sexpertproject;
        }

        public String getSimgchatprice() {
            return simgchatprice;
        }

        public void setSimgchatprice(String simgchatprice) {
            this.simgchatprice = simgchatprice;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getStelprice() {
            return stelprice;
        }

        public void setStelprice(String stelprice) {
            this.stelprice = stelprice;
        }

    }

    /**
     * StyleBean and QualificationBean have the same single sdepartfile field but are separate
     * types. A List<StyleBean> cannot be passed where a List<QualificationBean> is expected, so
     * code covering both must read sdepartfile from each type separately.
     */
    public static class StyleBean {

        private String sdepartfile;

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }
    }

    /**
     * One entry of docanswers holds the question fields plus its own doctoranswers list, so the
     * data is two levels deep. Walk getDocanswers(), then each entry's getDoctoranswers(); either
     * may be null if it was never set.
     */
    public static class DocanswersBean {

        private String question;
        private String questionid;
        private String headimg;
        private String username;
        private String ddate;
        /**
         * ipoints and ddate are kept as Strings, with no format enforced here.
         */
        private String ipoints;
        private List<DoctoranswersBean> doctoranswers;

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

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getIpoints() {
            return ipoints;
        }

        public void setIpoints(String ipoints) {
            this.ipoints = ipoints;
        }

        public List<DoctoranswersBean> getDoctoranswers() {
            return doctoranswers;
        }

        public void setDoctoranswers(List<DoctoranswersBean> doctoranswers) {
            this.doctoranswers = doctoranswers;
        }

        /**
         * Static nested inside DocanswersBean, so its full name is
         * AllDoctorDetailBean.DocanswersBean.DoctoranswersBean. It repeats the sname, sdoctorjob
         * and sdoctorimg field names of DoctorDetailBean but shares no type with it.
         */
        public static class DoctoranswersBean {

            private String sdoctorjob;
            private String sname;
            /**
             * hospitalname here is private with accessors, whereas DoctorDetailBean exposes a
             * field of the same name publicly.
             */
            private String hospitalname;
            private String sdoctorimg;
            private String answer;
            private String answerdate;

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
        }
    }

    /**
     * A distinct type from StyleBean despite having the same field, so code handling both must
     * treat them separately.
     */
    public static class QualificationBean {

        private String sdepartfile;

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }
    }

    /**
     * dstartoutpatient and dendoutpatient are plain Strings, so comparing them as times needs
     * parsing in a format this class does not define; compared as text, they only order correctly
     * when both use the same fixed-width layout.
     */
    public static class HospitalBean {

        private String dendoutpatient;
        private String dstartoutpatient;
        private String id;
        private String saddress;
        private String scontacttel;
        private String sholiday;
        private String shosimg;
        private String shospitalname;

        public String getDendoutpatient() {
            return dendoutpatient;
        }

        public void setDendoutpatient(String dendoutpatient) {
            this.dendoutpatient = dendoutpatient;
        }

        public String getDstartoutpatient() {
            return dstartoutpatient;
        }

        public void setDstartoutpatient(String dstartoutpatient) {
            this.dstartoutpatient = dstartoutpatient;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSaddress() {
            return saddress;
        }

        public void setSaddress(String saddress) {
            this.saddress = saddress;
        }

        public String getScontacttel() {
            return scontacttel;
        }

        public void setScontacttel(String scontacttel) {
            this.scontacttel = scontacttel;
        }

        public String getSholiday() {
            return sholiday;
        }

        public void setSholiday(String sholiday) {
            this.sholiday = sholiday;
        }

        public String getShosimg() {
            return shosimg;
        }

        public void setShosimg(String shosimg) {
            this.shosimg = shosimg;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }
    }
}
