/*
 * Holds one result made of a status number and four lists. Two lists hold entries of the nested
 * PorblemsBean and CasesBean types, and two reuse HomeTotalBean's nested video and article entry
 * types. Each private field is reached only through its getter and setter pair, with no other
 * logic. All values stay null or zero until a setter runs, and a separate public problems list
 * sits beside the private ones.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.ArrayList;
import java.util.List;

public class SexFJudicatureBean  {

    /**
     * Defaults to 0 until setStatus is called; nothing here checks or limits its value.
     */
    private int status;
    private List<PorblemsBean> porblems;
    /**
     * Typed with HomeTotalBean's nested video entry class, so entries can be passed between this
     * bean and that class without any conversion.
     */
    private List<HomeTotalBean.HomeBeanBean.Mp4listBean> vedios;
    private List<HomeTotalBean.HomeBeanBean.ArticlelistBean> news;
    private List<CasesBean> cases;
    /**
     * Public and of the concrete ArrayList type, unlike the other lists; it has no getter or
     * setter and is a different field from porblems, so a list given to setPorblems never appears
     * here.
     */
    public ArrayList<PorblemsBean> problems;


    public List<CasesBean> getCases() {
        return cases;
    }

    /**
     * Returns the same list stored by setNews, but typed as a wildcard list, so callers get each
     * element as Object and must cast it to the article entry type before use.
     */
    public List<?> getNews() {
        return news;
    }

    public List<PorblemsBean> getPorblems() {
        return porblems;
    }

    public int getStatus() {
        return status;
    }

    public List<HomeTotalBean.HomeBeanBean.Mp4listBean> getVedios() {
        return vedios;
    }

    public void setCases(List<CasesBean> cases) {
        this.cases = cases;
    }

    public void setNews(List<HomeTotalBean.HomeBeanBean.ArticlelistBean> news) {
        this.news = news;
    }

    /**
     * Stores the given list itself, so later edits made through the caller's reference are seen by
     * getPorblems; the other setters in this class keep references the same way.
     */
    public void setPorblems(List<PorblemsBean> porblems) {
        this.porblems = porblems;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVedios(List<HomeTotalBean.HomeBeanBean.Mp4listBean> vedios) {
        this.vedios = vedios;
    }


    /**
     * One entry of the porblems list; every field is a String except isort, which is typed Object
     * so it holds whatever value was set.
     */
    public static class PorblemsBean {

        private String id;
        private String sproblem;
        private String sanswer;
        private String soperatorname;
        private String doperatedate;
        /**
         * Declared Object, so getIsort hands back whatever was stored and callers must check its
         * type with instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object isort;
        private String sproblemname;

        public String getDoperatedate() {
            return doperatedate;
        }

        public String getId() {
            return id;
        }

        public Object getIsort() {
            return isort;
        }

        public String getSanswer() {
            return sanswer;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public String getSproblem() {
            return sproblem;
        }

        public String getSproblemname() {
            return sproblemname;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsort(Object isort) {
            this.isort = isort;
        }

        public void setSanswer(String sanswer) {
            this.sanswer = sanswer;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public void setSproblem(String sproblem) {
            this.sproblem = sproblem;
        }

        public void setSproblemname(String sproblemname) {
            this.sproblemname = sproblemname;
        }
    }


    /**
     * One entry of the cases list, with 19 private fields: 17 Strings plus scontent and
     * sdepartfile, which are typed Object.
     */
    public static class CasesBean {

        private String id;
        private String stitle;
        private String docimg;
        private String docjob;
        private String docname;
        private String spreviewtimes;
        private String doperatedate;
        private String bishot;
        private String sdoctorid;
        /**
         * Object-typed like sdepartfile, so its getter returns an untyped value whose type the
         * caller must check.
         */
        private Object scontent;
        private String hosname;
        private String slabelid;
        private String itype;
        private String slabelname;
        /**
         * A String here, while PorblemsBean keeps its isort as Object, so code reading isort from
         * both classes has to handle the two types differently.
         */
        private String isort;
        private Object sdepartfile;
        private String smanquantity;
        private String soperatorname;
        private String smancount;

        public String getBishot() {
            return bishot;
        }

        public String getDocimg() {
            return docimg;
        }

        public String getDocjob() {
            return docjob;
        }

        public String getDocname() {
            return docname;
        }

        public String getDoperatedate() {
            return doperatedate;
        }

        public String getHosname() {
            return hosname;
        }

        public String getId() {
            return id;
        }

        public String getIsort() {
            return isort;
        }

        public String getItype() {
            return itype;
        }

        public Object getScontent() {
            return scontent;
        }

        public Object getSdepartfile() {
            return sdepartfile;
        }

        public String getSdoctorid() {
            return sdoctorid;
        }

        public String getSlabelid() {
            return slabelid;
        }

        public String getSlabelname() {
            return slabelname;
        }

        public String getSmancount() {
            return smancount;
        }

        public String getSmanquantity() {
            return smanquantity;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public String getSpreviewtimes() {
            return spreviewtimes;
        }

        public String getStitle() {
            return stitle;
        }

        public void setBishot(String bishot) {
            this.bishot = bishot;
        }

        public void setDocimg(String docimg) {
            this.docimg = docimg;
        }

        public void setDocjob(String docjob) {
            this.docjob = docjob;
        }

        public void setDocname(String docname) {
            this.docname = docname;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        public void setHosname(String hosname) {
            this.hosname = hosname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public void setItype(String itype) {
            this.itype = itype;
        }

        public void setScontent(Object scontent) {
            this.scontent = scontent;
        }

        public void setSdepartfile(Object sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public void setSdoctorid(String sdoctorid) {
            this.sdoctorid = sdoctorid;
        }

        public void setSlabelid(String slabelid) {
            this.slabelid = slabelid;
        }

        public void setSlabelname(String slabelname) {
            this.slabelname = slabelname;
        }

        public void setSmancount(String smancount) {
            this.smancount = smancount;
        }

        public void setSmanquantity(String smanquantity) {
            this.smanquantity = smanquantity;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public void setSpreviewtimes(String spreviewtimes) {
            this.spreviewtimes = spreviewtimes;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }
    }



}
