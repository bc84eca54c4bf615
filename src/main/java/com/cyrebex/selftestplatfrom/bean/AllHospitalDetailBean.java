/*
 * Holds one hospital's detail record as a plain mutable object: an int status, a single
 * HospitalDetailBean, and seven lists whose element types are static nested classes, each with its
 * own String fields and accessor pairs. Every reference field starts null and status starts at 0
 * until a setter runs, and no getter checks for null or substitutes an empty list. Getters hand
 * back the stored references themselves, so changes made through a returned list show up in this
 * object. The only logic is HospitalDetailBean.prepareMaxLines, which rewrites sdescribe in place
 * and therefore needs sdescribe set beforehand.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class AllHospitalDetailBean {

    /**
     * Kept as an int here, while BMIResultBean, BodySignListBean, CaseShareBean and CityTestBean
     * keep status as a String, so code comparing status values has to match the type of the bean
     * in hand.
     */
    private int status;
    /**
     * A single nested record rather than a list; it stays null until setHospitalDetail runs, so it
     * needs a null check before prepareMaxLines or any getter is called on it.
     */
    private HospitalDetailBean hospitalDetail;

    /**
     * Each list field below stays null, not empty, until its setter is called, so code iterating
     * them must guard against null.
     */
    private List<DevicesBean> devices;
    private List<DoctorsBean> doctors;
    private List<HonorlistBean> honorlist;
    /**
     * Each HosProBean entry carries its own pricelist, making this a two-level list.
     */
    private List<HosProBean> hosPro;
    /**
     * OnenavBean and TwonavBean have the same three fields but are distinct types, so a list of
     * one cannot be assigned to a field of the other without converting each item.
     */
    private List<OnenavBean> onenav;
    private List<TwonavBean> twonav;

    private List<XszlfileBean> xszlfile;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HospitalDetailBean getHospitalDetail() {
        return hospitalDetail;
    }

    public void setHospitalDetail(HospitalDetailBean hospitalDetail) {
        this.hospitalDetail = hospitalDetail;
    }

    /**
     * Returns the stored list itself rather than a copy; adding or removing items through it
     * changes this bean.
     */
    public List<DevicesBean> getDevices() {
        return devices;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list are visible here; the other list setters behave the same way.
     */
    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorsBean> doctors) {
        this.doctors = doctors;
    }

    public List<HonorlistBean> getHonorlist() {
        return honorlist;
    }

    public void setHonorlist(List<HonorlistBean> honorlist) {
        this.honorlist = honorlist;
    }

    public List<HosProBean> getHosPro() {
        return hosPro;
    }

    public void setHosPro(List<HosProBean> hosPro) {
        this.hosPro = hosPro;
    }

    public List<OnenavBean> getOnenav() {
        return onenav;
    }

    public void setOnenav(List<OnenavBean> onenav) {
        this.onenav = onenav;
    }

    public List<TwonavBean> getTwonav() {
        return twonav;
    }

    public void setTwonav(List<TwonavBean> twonav) {
        this.twonav = twonav;
    }

    public List<XszlfileBean> getXszlfile() {
        return xszlfile;
    }

    public void setXszlfile(List<XszlfileBean> xszlfile) {
        this.xszlfile = xszlfile;
    }

    /**
     * All fields are Strings, including ones whose contents may be numeric, so any arithmetic on
     * them needs parsing by the caller and can fail on non-numeric text.
     */
    public static class HospitalDetailBean {
        private String bdesctext;
        private String dendoutpatient;
        private String dstartoutpatient;
        private String fdoctorevaluation;
        private String fhosenvioment;
        private String fmedicalcare;
        private String fsatisfied;
        private String icuremantimes;
        private String id;
        private String saddress;
        private String scontacttel;
        private String scurerange;
        private String sdescribe;
        private String sevaluationman;
        private String sexpertcure;
        private String sholiday;
        private String shosimg;

        // Shortens the description for display, appending an ellipsis
        public void prepareMaxLines() {
            // Throws NullPointerException if sdescribe was never set, since length() is called
            // with no null check.
            int length=sdescribe.length();
            // Only lengths 15 to 20 and lengths over 39 are cut: an 18-char text becomes its first
            // 15 chars plus "..." (18 chars), a 15-char text keeps every char and just gains
            // "...", a 50-char text becomes 39 chars plus "..." (42 chars), and texts of 14 or 30
            // chars stay untouched. Calling it again yields the same string, because each result
            // lands in the same branch and is cut at the same place.
            if(length<=20&&length>=15){
                // The field itself is overwritten, so the full description is gone and
                // getSdescribe afterwards returns the shortened form.
                sdescribe=sdescribe.substring(0,15)+"...";
            }else if(length>39){
                sdescribe=sdescribe.substring(0,39)+"...";
            }
        }
        /**
         * Declared after prepareMaxLines but an ordinary field like those above; the position of a
         * field declaration has no effect on behaviour.
         */
        private String shospitalname;

        public String getBdesctext() {
            return bdesctext;
        }

        public void setBdesctext(String bdesctext) {
            this.bdesctext = bdesctext;
        }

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

        public String getFdoctorevaluation() {
            return fdoctorevaluation;
        }

        public void setFdoctorevaluation(String fdoctorevaluation) {
            this.fdoctorevaluation = fdoctorevaluation;
        }

        public String getFhosenvioment() {
            return fhosenvioment;
        }

        public void setFhosenvioment(String fhosenvioment) {
            this.fhosenvioment = fhosenvioment;
        }

        public String getFmedicalcare() {
            return fmedicalcare;
        }

        public void setFmedicalcare(String fmedicalcare) {
            this.fmedicalcare = fmedicalcare;
        }

        public String getFsatisfied() {
            return fsatisfied;
        }

        public void setFsatisfied(String fsatisfied) {
            this.fsatisfied = fsatisfied;
        }

        public String getIcuremantimes() {
            return icuremantimes;
        }

        public void setIcuremantimes(String icuremantimes) {
            this.icuremantimes = icuremantimes;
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

        public String getScurerange() {
            return scurerange;
        }

        public void setScurerange(String scurerange) {
            this.scurerange = scurerange;
        }

        public String getSdescribe() {
            return sdescribe;
        }

        /**
         * A new value replaces any text shortened earlier by prepareMaxLines, so prepareMaxLines
         * has to run again if the shortened form is wanted.
         */
        public void setSdescribe(String sdescribe) {
            this.sdescribe = sdescribe;
        }

        public String getSevaluationman() {
            return sevaluationman;
        }

        public void setSevaluationman(String sevaluationman) {
            this.sevaluationman = sevaluationman;
        }

        public String getSexpertcure() {
            return sexpertcure;
        }

        public void setSexpertcure(String sexpertcure) {
            this.sexpertcure = sexpertcure;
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

    /**
     * sdepartfile also appears in HosProBean and XszlfileBean; each type declares its own copy,
     * with no shared base class linking them.
     */
    public static class DevicesBean {

        private String id;
        private String sdepartfile;
        private String sequipname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getSequipname() {
            return sequipname;
        }

        public void setSequipname(String sequipname) {
            this.sequipname = sequipname;
        }
    }

    /**
     * Five String fields with plain accessors; setters accept null and empty text without any
     * check.
     */
    public static class DoctorsBean {

        private String id;
        private String sdoctorimg;
        private String sdoctorjob;
        private String sexpertproject;
        private String sname;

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

        public String getSexpertproject() {
            return sexpertproject;
        }

        public void setSexpertproject(String sexpertproject) {
            this.sexpertproject = sexpertproject;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }

    /**
     * Has only scoveraddress, so, like XszlfileBean and unlike the other list item types here, its
     * entries carry no id to tell them apart.
     */
    public static class HonorlistBean {

        private String scoveraddress;

        public String getScoveraddress() {
            return scoveraddress;
        }

        public void setScoveraddress(String scoveraddress) {
            this.scoveraddress = scoveraddress;
        }
    }

    /**
     * Repeats shospitalname, which HospitalDetailBean also holds; the two are separate fields and
     * nothing here keeps them in step.
     */
    public static class HosProBean {

        /**
         * buycount is a String, so totals or comparisons need parsing; compared as text, "10"
         * sorts before "9".
         */
        private String buycount;
        private String id;
        private String sdepartfile;
        private String shospitalname;
        private String sprojectname;
        private String sremark1;
        private String ssatisfiedconfig;
        /**
         * Null until setPricelist runs, even when the outer hosPro list is filled.
         */
        private List<PricelistBean> pricelist;

        public String getBuycount() {
            return buycount;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public String getSprojectname() {
            return sprojectname;
        }

        public void setSprojectname(String sprojectname) {
            this.sprojectname = sprojectname;
        }

        public String getSremark1() {
            return sremark1;
        }

        public void setSremark1(String sremark1) {
            this.sremark1 = sremark1;
        }

        public String getSsatisfiedconfig() {
            return ssatisfiedconfig;
        }

        public void setSsatisfiedconfig(String ssatisfiedconfig) {
            this.ssatisfiedconfig = ssatisfiedconfig;
        }

        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        /**
         * Nested inside HosProBean, so outside code names it
         * AllHospitalDetailBean.HosProBean.PricelistBean.
         */
        public static class PricelistBean {

            /**
             * famount is a String, so summing prices requires parsing each entry and handling text
             * that is not a number.
             */
            private String famount;
            private String spricename;
            private String sunit;

            public String getFamount() {
                return famount;
            }

            public void setFamount(String famount) {
                this.famount = famount;
            }

            public String getSpricename() {
                return spricename;
            }

            public void setSpricename(String spricename) {
                this.spricename = spricename;
            }

            public String getSunit() {
                return sunit;
            }

            public void setSunit(String sunit) {
                this.sunit = sunit;
            }
        }
    }

    public static class OnenavBean {

        /**
         * doperatedate is stored as raw text; nothing here parses or checks its format.
         */
        private String doperatedate;
        private String id;
        private String stopic;

        public String getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStopic() {
            return stopic;
        }

        public void setStopic(String stopic) {
            this.stopic = stopic;
        }
    }

    public static class TwonavBean {

        /**
         * Same field set as OnenavBean, repeated as a separate type.
         */
        private String doperatedate;
        private String id;
        private String stopic;

        public String getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(String doperatedate) {
            this.doperatedate = doperatedate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStopic() {
            return stopic;
        }

        public void setStopic(String stopic) {
            this.stopic = stopic;
        }
    }

    public static class XszlfileBean {

        /**
         * ifiletype is a String, so any branching on file type compares text rather than numbers.
         */
        private String ifiletype;
        private String sdepartfile;
        private String svideoaddress;

        public String getIfiletype() {
            return ifiletype;
        }

        public void setIfiletype(String ifiletype) {
            this.ifiletype = ifiletype;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getSvideoaddress() {
            return svideoaddress;
        }

        public void setSvideoaddress(String svideoaddress) {
            this.svideoaddress = svideoaddress;
        }
    }
}
