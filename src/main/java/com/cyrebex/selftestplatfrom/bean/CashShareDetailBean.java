/*
 * Holds one shared case's detail: an int status, a public error message, a helpid, a single
 * CasetableBean, a list of CommentBean and a list of related cases typed as
 * SexFJudicatureBean.CasesBean. CasetableBean carries text, doctor, label and hospital values, all
 * as Strings, with its fields and accessor pairs interleaved in an order that has no effect. Every
 * accessor just stores or returns a reference, and each field is null (status 0) until set.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 分享详情
 */

public class CashShareDetailBean {

    private int status;
    /**
     * Public with no accessor pair, unlike the private fields beside it, so it is read and written
     * directly.
     */
    public String errorMsg;
    /**
     * helpid is a plain String and is never checked for null or emptiness here.
     */
    private String helpid;

    /**
     * A single nested record; null until setCasetable runs, so every getter call on it needs a
     * null check first.
     */
    private CasetableBean casetable;
    private List<CommentBean> comments;
    /**
     * Uses the same element type as CaseBean.caselist, so items can move between the two lists
     * without conversion, though not into CaseShareBean.cases.
     */
    private List<SexFJudicatureBean.CasesBean>  relatedCases;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHelpid() {
        return helpid;
    }

    public void setHelpid(String helpid) {
        this.helpid = helpid;
    }

    public List<SexFJudicatureBean.CasesBean> getRelatedCases() {
        return relatedCases;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits the caller makes to that
     * list show up here.
     */
    public void setRelatedCases(List<SexFJudicatureBean.CasesBean> relatedCases) {
        this.relatedCases = relatedCases;
    }

    public CasetableBean getCasetable() {
        return casetable;
    }

    public void setCasetable(CasetableBean casetable) {
        this.casetable = casetable;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }


    /**
     * Every field is a String, including those whose values look numeric or boolean, so type
     * checks and conversions are left to the caller.
     */
    public static class CasetableBean {
        private String sdepartfile;
        private String scontent;

        public String getBishot() {
            return bishot;
        }

        public void setBishot(String bishot) {
            this.bishot = bishot;
        }

        /**
         * bishot is a String, so any true/false test has to compare or parse its text.
         */
        private String bishot;
        /**
         * spreviewtimes is a String; incrementing or comparing it needs parsing first.
         */
        private String spreviewtimes;
        private String soperatorname;
        private String stitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsort() {
            return isort;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        private String id;
        /**
         * isort is a String, so sorting by it compares text: "10" sorts before "9" unless the
         * caller parses it.
         */
        private String isort;

        public String getItype() {
            return itype;
        }

        public void setItype(String itype) {
            this.itype = itype;
        }

        public String getSdoctorid() {
            return sdoctorid;
        }

        public void setSdoctorid(String sdoctorid) {
            this.sdoctorid = sdoctorid;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getDocname() {
            return docname;
        }

        public void setDocname(String docname) {
            this.docname = docname;
        }

        public String getDocimg() {
            return docimg;
        }

        public void setDocimg(String docimg) {
            this.docimg = docimg;
        }

        public String getDocjob() {
            return docjob;
        }

        public void setDocjob(String docjob) {
            this.docjob = docjob;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public String getSmancount() {
            return smancount;
        }

        public void setSmancount(String smancount) {
            this.smancount = smancount;
        }

        public String getSmanquantity() {
            return smanquantity;
        }

        public void setSmanquantity(String smanquantity) {
            this.smanquantity = smanquantity;
        }

        public String getSlabelid() {
            return slabelid;
        }

        public void setSlabelid(String slabelid) {
            this.slabelid = slabelid;
        }

        public String getSlabelname() {
            return slabelname;
        }

        public void setSlabelname(String slabelname) {
            this.slabelname = slabelname;
        }

        /**
         * itype is a String, so branching on it compares text.
         */
        private String itype;
        /**
         * sdoctorid sits alongside docname, docimg and docjob as separate Strings; nothing here
         * checks that they describe the same entry.
         */
        private String sdoctorid;
        private String docname;
        private String docimg;
        private String docjob;
        /**
         * smancount and smanquantity are independent Strings; no relation between them is
         * enforced.
         */
        private String smancount;
        private String smanquantity;
        /**
         * slabelid and slabelname are set separately, so they can fall out of step if only one is
         * updated.
         */
        private String slabelid;
        private String slabelname;

        public String getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        /**
         * doperatedate is raw text with no date parsing.
         */
        private String doperatedate;

        public String getHosname() {
            return hosname;
        }

        public void setHosname(String hosname) {
            this.hosname = hosname;
        }

        /**
         * hosname is a plain String, separate from any hospital name held in other beans.
         */
        private String hosname;

        public String getSpreviewtimes() {
            return spreviewtimes;
        }

        public void setSpreviewtimes(String spreviewtimes) {
            this.spreviewtimes = spreviewtimes;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public String getStitle() {
            return stitle;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }
    }


}
