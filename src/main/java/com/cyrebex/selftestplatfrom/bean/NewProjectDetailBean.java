/*
 * Holds one project detail response as a tree of plain objects. At the top are a status string and
 * member text, one nested object each for contents, hospital and project, and lists of news, price
 * entries, videos, advertisements and pictures. Every value is stored as a String, even those
 * whose names hint at numbers or dates, so callers parse them themselves. There is no logic: each
 * getter returns what the matching setter last stored, or null before that. The nested classes are
 * static, so each can be built without an outer instance.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * Its nested ContentsBean, HospitalBean and ProjectBean share simple names with package-level
 * types. Inside this class the nested ones win, so HospitalBean here means
 * NewProjectDetailBean.HospitalBean. The two are unrelated types, and moving data between them
 * means copying field by field.
 */
public class NewProjectDetailBean {

    private String memberconfig;
    private String memberremark;
    /**
     * status is a String here, while OnlineVideoBean, OrderListRequest and OrderRequest use an
     * int, so checking it against a number needs a parse first.
     */
    private String status;
    private ContentsBean contents;
    private HospitalBean hospital;
    /**
     * The list fields start as null, not empty, and stay null unless a setter runs, so loops over
     * them need a null check.
     */
    private List<NewsBean> news;
    private ProjectBean project;
    private List<PricelistBean> pricelist;
    private List<VideosBean> videos;
    private List<AdvertisesBean> advertises;
    private List<PicturesBean> pictures;
    /**
     * vipname is the only public field and has no getter or setter, so it is read and written
     * directly; code that fills this bean only through setters leaves it null.
     */
    public String vipname;


    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<AdvertisesBean> getAdvertises() {
        return advertises;
    }

    public ContentsBean getContents() {
        return contents;
    }

    public HospitalBean getHospital() {
        return hospital;
    }

    public String getMemberconfig() {
        return memberconfig;
    }

    public String getMemberremark() {
        return memberremark;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public List<PricelistBean> getPricelist() {
        return pricelist;
    }

    public ProjectBean getProject() {
        return project;
    }

    public String getStatus() {
        return status;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setAdvertises(List<AdvertisesBean> advertises) {
        this.advertises = advertises;
    }

    public void setContents(ContentsBean contents) {
        this.contents = contents;
    }

    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    public void setMemberconfig(String memberconfig) {
        this.memberconfig = memberconfig;
    }

    public void setMemberremark(String memberremark) {
        this.memberremark = memberremark;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public void setPricelist(List<PricelistBean> pricelist) {
        this.pricelist = pricelist;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * A static nested class, so new NewProjectDetailBean.ContentsBean() works without an outer
     * bean. It is a separate type from the package-level ContentsBean that ProjectDetailTypeBean2
     * holds.
     */
    public static class ContentsBean {
        private String ccontent;
        /**
         * dadddate is kept as text; no parsing or format check happens here.
         */
        private String dadddate;
        private String id;
        private String itype;
        /**
         * sprojectid is a String, so matching it against ProjectBean.getId() needs equals rather
         * than ==, because two equal strings may be different objects.
         */
        private String sprojectid;

        public String getCcontent() {
            return ccontent;
        }

        public String getDadddate() {
            return dadddate;
        }

        public String getId() {
            return id;
        }

        public String getItype() {
            return itype;
        }

        public String getSprojectid() {
            return sprojectid;
        }

        public void setCcontent(String ccontent) {
            this.ccontent = ccontent;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItype(String itype) {
            this.itype = itype;
        }

        public void setSprojectid(String sprojectid) {
            this.sprojectid = sprojectid;
        }
    }

    /**
     * Separate from the package-level HospitalBean used by ProjectDetailBean and
     * ProjectDetailTypeBean1. All eight fields here are Strings, and none is checked or derived.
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

        public String getDstartoutpatient() {
            return dstartoutpatient;
        }

        public String getId() {
            return id;
        }

        public String getSaddress() {
            return saddress;
        }

        public String getScontacttel() {
            return scontacttel;
        }

        public String getSholiday() {
            return sholiday;
        }

        public String getShosimg() {
            return shosimg;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setDendoutpatient(String dendoutpatient) {
            this.dendoutpatient = dendoutpatient;
        }

        public void setDstartoutpatient(String dstartoutpatient) {
            this.dstartoutpatient = dstartoutpatient;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSaddress(String saddress) {
            this.saddress = saddress;
        }

        public void setScontacttel(String scontacttel) {
            this.scontacttel = scontacttel;
        }

        public void setSholiday(String sholiday) {
            this.sholiday = sholiday;
        }

        public void setShosimg(String shosimg) {
            this.shosimg = shosimg;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }
    }

    /**
     * Carries three of the fields that ProjectDetailBean.NewsBean has, without its id, sprojectid
     * and itype. Items of one type cannot be passed where the other is expected.
     */
    public static class NewsBean {

        private String ccontent;
        private String dadddate;
        private String sprojecttitle;

        public String getCcontent() {
            return ccontent;
        }

        public String getDadddate() {
            return dadddate;
        }

        public String getSprojecttitle() {
            return sprojecttitle;
        }

        public void setCcontent(String ccontent) {
            this.ccontent = ccontent;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public void setSprojecttitle(String sprojecttitle) {
            this.sprojecttitle = sprojecttitle;
        }
    }

    /**
     * Unlike the package-level ProjectBean, which only adds typeList to BaseBean, this class holds
     * the project's own fields, all as Strings. It shares id, sprojectname, buycount and
     * foncebuyprice with ProjectDetailBean.ProjectBean, but the two types are unrelated.
     */
    public static class ProjectBean {
        private String biscoupon;
        private String bsatdate;
        private String bsundate;
        /**
         * buycount is text, so comparing two counts as strings orders them by characters: "9"
         * sorts after "10" unless both are parsed to numbers first.
         */
        private String buycount;
        private String cprojectcontent;
        /**
         * The fields from fcouponvalue through foncebuyprice are Strings too, so any arithmetic
         * needs an explicit parse and a null check, since unset fields are null.
         */
        private String fcouponvalue;
        private String fdiamount;
        private String foncebuyprice;
        private String id;
        private String itimes;
        private String scouponremark;
        private String splatform;
        /**
         * The four start and end fields are independent Strings; nothing here checks that a start
         * comes before its end.
         */
        private String sprojectaftendtime;
        private String sprojectaftstarttime;
        private String sprojectmorendtime;
        private String sprojectmorstarttime;
        private String sprojectname;
        private String sremark1;
        private String ssatisfiedconfig;

        public String getBiscoupon() {
            return biscoupon;
        }

        public String getBsatdate() {
            return bsatdate;
        }

        public String getBsundate() {
            return bsundate;
        }

        public String getBuycount() {
            return buycount;
        }

        public String getCprojectcontent() {
            return cprojectcontent;
        }

        public String getFcouponvalue() {
            return fcouponvalue;
        }

        public String getFdiamount() {
            return fdiamount;
        }

        public String getFoncebuyprice() {
            return foncebuyprice;
        }

        public String getId() {
            return id;
        }

        public String getItimes() {
            return itimes;
        }

        public String getScouponremark() {
            return scouponremark;
        }

        public String getSplatform() {
            return splatform;
        }

        public String getSprojectaftendtime() {
            return sprojectaftendtime;
        }

        public String getSprojectaftstarttime() {
            return sprojectaftstarttime;
        }

        public String getSprojectmorendtime() {
            return sprojectmorendtime;
        }

        public String getSprojectmorstarttime() {
            return sprojectmorstarttime;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public String getSremark1() {
            return sremark1;
        }

        public String getSsatisfiedconfig() {
            return ssatisfiedconfig;
        }

        public void setBiscoupon(String biscoupon) {
            this.biscoupon = biscoupon;
        }

        public void setBsatdate(String bsatdate) {
            this.bsatdate = bsatdate;
        }

        public void setBsundate(String bsundate) {
            this.bsundate = bsundate;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }

        public void setCprojectcontent(String cprojectcontent) {
            this.cprojectcontent = cprojectcontent;
        }

        public void setFcouponvalue(String fcouponvalue) {
            this.fcouponvalue = fcouponvalue;
        }

        public void setFdiamount(String fdiamount) {
            this.fdiamount = fdiamount;
        }

        public void setFoncebuyprice(String foncebuyprice) {
            this.foncebuyprice = foncebuyprice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItimes(String itimes) {
            this.itimes = itimes;
        }

        public void setScouponremark(String scouponremark) {
            this.scouponremark = scouponremark;
        }

        public void setSplatform(String splatform) {
            this.splatform = splatform;
        }

        public void setSprojectaftendtime(String sprojectaftendtime) {
            this.sprojectaftendtime = sprojectaftendtime;
        }

        public void setSprojectaftstarttime(String sprojectaftstarttime) {
            this.sprojectaftstarttime = sprojectaftstarttime;
        }

        public void setSprojectmorendtime(String sprojectmorendtime) {
            this.sprojectmorendtime = sprojectmorendtime;
        }

        public void setSprojectmorstarttime(String sprojectmorstarttime) {
            this.sprojectmorstarttime = sprojectmorstarttime;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public void setSremark1(String sremark1) {
            this.sremark1 = sremark1;
        }

        public void setSsatisfiedconfig(String ssatisfiedconfig) {
            this.ssatisfiedconfig = ssatisfiedconfig;
        }
    }

    /**
     * One entry of the pricelist. famount is a String, so a total across entries needs each value
     * parsed before adding.
     */
    public static class PricelistBean {
        private String famount;
        private String spricename;
        private String sunit;

        public String getFamount() {
            return famount;
        }

        public String getSpricename() {
            return spricename;
        }

        public String getSunit() {
            return sunit;
        }

        public void setFamount(String famount) {
            this.famount = famount;
        }

        public void setSpricename(String spricename) {
            this.spricename = spricename;
        }

        public void setSunit(String sunit) {
            this.sunit = sunit;
        }
    }

    /**
     * Holds three of ProjectDetailBean.VideoBean's fields under the same names, but the two types
     * are unrelated, so converting means copying each field.
     */
    public static class VideosBean {
        private String sprojecttitle;
        private String svideocontent;
        private String svideocover;

        public String getSprojecttitle() {
            return sprojecttitle;
        }

        public String getSvideocontent() {
            return svideocontent;
        }

        public String getSvideocover() {
            return svideocover;
        }

        public void setSprojecttitle(String sprojecttitle) {
            this.sprojecttitle = sprojecttitle;
        }

        public void setSvideocontent(String svideocontent) {
            this.svideocontent = svideocontent;
        }

        public void setSvideocover(String svideocover) {
            this.svideocover = svideocover;
        }
    }

    /**
     * isort is a String, so sorting advertisements by it with String comparison puts "10" before
     * "2"; parse it to a number for numeric order.
     */
    public static class AdvertisesBean {
        private String ccontent;
        private String dadddate;
        private String id;
        private String isort;
        private String sadvertisename;
        private String shrefaddress;
        private String spictureaddress;
        private String sprojectid;

        public String getCcontent() {
            return ccontent;
        }

        public String getDadddate() {
            return dadddate;
        }

        public String getId() {
            return id;
        }

        public String getIsort() {
            return isort;
        }

        public String getSadvertisename() {
            return sadvertisename;
        }

        public String getShrefaddress() {
            return shrefaddress;
        }

        public String getSpictureaddress() {
            return spictureaddress;
        }

        public String getSprojectid() {
            return sprojectid;
        }

        public void setCcontent(String ccontent) {
            this.ccontent = ccontent;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public void setSadvertisename(String sadvertisename) {
            this.sadvertisename = sadvertisename;
        }

        public void setShrefaddress(String shrefaddress) {
            this.shrefaddress = shrefaddress;
        }

        public void setSpictureaddress(String spictureaddress) {
            this.spictureaddress = spictureaddress;
        }

        public void setSprojectid(String sprojectid) {
            this.sprojectid = sprojectid;
        }
    }

    /**
     * Wraps a single spictureaddress, unlike ProjectDetailBean.PictureBean, which also carries id,
     * sprojectid and dadddate.
     */
    public static class PicturesBean {
        private String spictureaddress;

        public String getSpictureaddress() {
            return spictureaddress;
        }

        public void setSpictureaddress(String spictureaddress) {
            this.spictureaddress = spictureaddress;
        }
    }
}
