/*
 * Plain data holder that nests three levels deep: the outer object keeps an int status and one
 * HomeBeanBean, and that HomeBeanBean keeps twelve lists, each holding its own static nested
 * record type. Two of those record types nest one more list: answers under a question, and price
 * rows under a project. Nothing here computes or validates anything. Every getter returns the
 * stored field as is and every setter overwrites it, so a field stays null (or 0 for an int) until
 * something sets it. Almost all leaf values are kept as String, including ones that read like
 * prices, counts, sort keys and dates.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * Root of the tree. homeBean stays null until set, so calling getHomeBean().getTestlist() on a
 * fresh instance throws NullPointerException; check it before descending into the lists.
 */
public class HomeTotalBean {

    /**
     * A plain int, so it reads 0 when never set, and nothing here tells a 0 that was set apart
     * from one that never was.
     */
    private int status;
    private HomeBeanBean homeBean;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HomeBeanBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBeanBean homeBean) {
        this.homeBean = homeBean;
    }

    /**
     * Container for the twelve lists. Each list field starts null rather than empty, so a list
     * that was never set and one set to an empty list must be told apart with a null check before
     * calling size() or iterating.
     */
    public static class HomeBeanBean {
        private List<AdvertiselistBean> advertiselist;
        private List<BannerlistBean> bannerlist;
        private List<SicktypelistBean> sicktypelist;
        private List<MancurelistBean> mancurelist;
        private List<TestlistBean> testlist;
        private List<ProjecttypelistBean> projecttypelist;
        private List<ArticlelistBean> articlelist;
        private List<HotquestionsBean> hotquestions;
        private List<Mp4listBean> mp4list;
        private List<ProjectlistBean> projectlist;
        private List<ProjectnumsPageBean> projectnumsPage;
        private List<HospitalpageBean> hospitalpage;

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing items
         * through the result changes what this bean holds. The same holds for every list getter
         * below.
         */
        public List<AdvertiselistBean> getAdvertiselist() {
            return advertiselist;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up here too. Passing null clears the field.
         */
        public void setAdvertiselist(List<AdvertiselistBean> advertiselist) {
            this.advertiselist = advertiselist;
        }

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        public void setBannerlist(List<BannerlistBean> bannerlist) {
            this.bannerlist = bannerlist;
        }

        public List<SicktypelistBean> getSicktypelist() {
            return sicktypelist;
        }

        public void setSicktypelist(List<SicktypelistBean> sicktypelist) {
            this.sicktypelist = sicktypelist;
        }

        public List<MancurelistBean> getMancurelist() {
            return mancurelist;
        }

        public void setMancurelist(List<MancurelistBean> mancurelist) {
            this.mancurelist = mancurelist;
        }

        public List<TestlistBean> getTestlist() {
            return testlist;
        }

        public void setTestlist(List<TestlistBean> testlist) {
            this.testlist = testlist;
        }

        public List<ProjecttypelistBean> getProjecttypelist() {
            return projecttypelist;
        }

        public void setProjecttypelist(List<ProjecttypelistBean> projecttypelist) {
            this.projecttypelist = projecttypelist;
        }

        public List<ArticlelistBean> getArticlelist() {
            return articlelist;
        }

        public void setArticlelist(List<ArticlelistBean> articlelist) {
            this.articlelist = articlelist;
        }

        public List<HotquestionsBean> getHotquestions() {
            return hotquestions;
        }

        public void setHotquestions(List<HotquestionsBean> hotquestions) {
            this.hotquestions = hotquestions;
        }

        public List<Mp4listBean> getMp4list() {
            return mp4list;
        }

        public void setMp4list(List<Mp4listBean> mp4list) {
            this.mp4list = mp4list;
        }

        public List<ProjectlistBean> getProjectlist() {
            return projectlist;
        }

        public void setProjectlist(List<ProjectlistBean> projectlist) {
            this.projectlist = projectlist;
        }

        public List<ProjectnumsPageBean> getProjectnumsPage() {
            return projectnumsPage;
        }

        public void setProjectnumsPage(List<ProjectnumsPageBean> projectnumsPage) {
            this.projectnumsPage = projectnumsPage;
        }

        public List<HospitalpageBean> getHospitalpage() {
            return hospitalpage;
        }

        public void setHospitalpage(List<HospitalpageBean> hospitalpage) {
            this.hospitalpage = hospitalpage;
        }

        /**
         * Has the same five fields as BannerlistBean yet is a separate type, so one cannot be
         * passed where the other is expected. Code that treats both alike must copy field by field
         * or be written twice.
         */
        public static class AdvertiselistBean {

            private String address;
            private String scontent;
            private String href;
            private String title;
            /**
             * Unlike the String sort keys in other records here, this one is an int, so it
             * compares numerically (2 before 10) and reads 0 when unset.
             */
            private int sort;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getScontent() {
                return scontent;
            }

            public void setScontent(String scontent) {
                this.scontent = scontent;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Field for field a twin of AdvertiselistBean, including the int sort, so ordering by sort
         * is numeric here too.
         */
        public static class BannerlistBean {

            private String address;
            private String scontent;
            private String href;
            private String title;
            private int sort;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getScontent() {
                return scontent;
            }

            public void setScontent(String scontent) {
                this.scontent = scontent;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Shares its four fields with ProjecttypelistBean, and all but isort with MancurelistBean,
         * but all three are distinct types with no common parent shown.
         */
        public static class SicktypelistBean {

            private String bsickimg;
            private String ssicktypename;
            private String id;
            /**
             * Sort key held as a String, so ordering by String.compareTo puts "10" before "9".
             * Parse it to a number first when order matters; Integer.parseInt throws
             * NumberFormatException for null or non-digit text.
             */
            private String isort;

            public String getBsickimg() {
                return bsickimg;
            }

            public void setBsickimg(String bsickimg) {
                this.bsickimg = bsickimg;
            }

            public String getSsicktypename() {
                return ssicktypename;
            }

            public void setSsicktypename(String ssicktypename) {
                this.ssicktypename = ssicktypename;
            }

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
        }

        /**
         * Carries no sort key, unlike SicktypelistBean, so any order comes from the list as it was
         * stored.
         */
        public static class MancurelistBean {

            private String bsickimg;
            private String ssicktypename;
            private String id;

            public String getBsickimg() {
                return bsickimg;
            }

            public void setBsickimg(String bsickimg) {
                this.bsickimg = bsickimg;
            }

            public String getSsicktypename() {
                return ssicktypename;
            }

            public void setSsicktypename(String ssicktypename) {
                this.ssicktypename = ssicktypename;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * All eight fields are Strings, including the two prices and the times count, so
         * arithmetic or comparison on them needs parsing first. For example, comparing "100" with
         * "90" as Strings ranks "100" lower, while Integer.parseInt gives 100 > 90.
         */
        public static class TestlistBean {

            private String bmemberright;
            private String fprice;
            private String imantimes;
            private String fmemberprice;
            private String ssickillid;
            private String ssickname;
            private String id;
            private String ssicktitle;

            public String getBmemberright() {
                return bmemberright;
            }

            public void setBmemberright(String bmemberright) {
                this.bmemberright = bmemberright;
            }

            public String getFprice() {
                return fprice;
            }

            public void setFprice(String fprice) {
                this.fprice = fprice;
            }

            public String getImantimes() {
                return imantimes;
            }

            public void setImantimes(String imantimes) {
                this.imantimes = imantimes;
            }

            public String getFmemberprice() {
                return fmemberprice;
            }

            public void setFmemberprice(String fmemberprice) {
                this.fmemberprice = fmemberprice;
            }

            public String getSsickillid() {
                return ssickillid;
            }

            public void setSsickillid(String ssickillid) {
                this.ssickillid = ssickillid;
            }

            public String getSsickname() {
                return ssickname;
            }

            public void setSsickname(String ssickname) {
                this.ssickname = ssickname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSsicktitle() {
                return ssicktitle;
            }

            public void setSsicktitle(String ssicktitle) {
                this.ssicktitle = ssicktitle;
            }
        }

        /**
         * Field for field a twin of SicktypelistBean, including the String isort with its text
         * ordering.
         */
        public static class ProjecttypelistBean {

            private String bsickimg;
            private String ssicktypename;
            private String id;
            private String isort;

            public String getBsickimg() {
                return bsickimg;
            }

            public void setBsickimg(String bsickimg) {
                this.bsickimg = bsickimg;
            }

            public String getSsicktypename() {
                return ssicktypename;
            }

            public void setSsicktypename(String ssicktypename) {
                this.ssicktypename = ssicktypename;
            }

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
        }

        public static class ArticlelistBean {

            private String abs;
            /**
             * Plain text, not a date type, so sorting or comparing articles by date needs parsing
             * with a known pattern first.
             */
            private String pubDate;
            /**
             * A count held as text; as a String "1000" sorts before "999".
             */
            private String readingman;
            private String sarticleimg;
            private String id;
            private String title;

            public String getAbs() {
                return abs;
            }

            public void setAbs(String abs) {
                this.abs = abs;
            }

            public String getPubDate() {
                return pubDate;
            }

            public void setPubDate(String pubDate) {
                this.pubDate = pubDate;
            }

            public String getReadingman() {
                return readingman;
            }

            public void setReadingman(String readingman) {
                this.readingman = readingman;
            }

            public String getSarticleimg() {
                return sarticleimg;
            }

            public void setSarticleimg(String sarticleimg) {
                this.sarticleimg = sarticleimg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One question with its nested list of answers. doctoranswers may be null or empty
         * independently of the question fields, so check it before reading get(0).
         */
        public static class HotquestionsBean {

            private String ddate;
            private String question;
            /**
             * Points value stored as text, so summing it across questions requires parsing each
             * entry first.
             */
            private String ipoints;
            private String questionid;
            private List<DoctoranswersBean> doctoranswers;

            public String getDdate() {
                return ddate;
            }

            public void setDdate(String ddate) {
                this.ddate = ddate;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getIpoints() {
                return ipoints;
            }

            public void setIpoints(String ipoints) {
                this.ipoints = ipoints;
            }

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }

            /**
             * Returns the live list, so answers added through it stay attached to this question.
             */
            public List<DoctoranswersBean> getDoctoranswers() {
                return doctoranswers;
            }

            public void setDoctoranswers(List<DoctoranswersBean> doctoranswers) {
                this.doctoranswers = doctoranswers;
            }

            /**
             * Leaf record of six Strings; answerdate is text like the other dates in this tree.
             */
            public static class DoctoranswersBean {

                private String sname;
                private String answerdate;
                private String answer;
                private String sdoctorimg;
                private String hospitalname;
                private String sdoctorjob;

                public String getSname() {
                    return sname;
                }

                public void setSname(String sname) {
                    this.sname = sname;
                }

                public String getAnswerdate() {
                    return answerdate;
                }

                public void setAnswerdate(String answerdate) {
                    this.answerdate = answerdate;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getSdoctorimg() {
                    return sdoctorimg;
                }

                public void setSdoctorimg(String sdoctorimg) {
                    this.sdoctorimg = sdoctorimg;
                }

                public String getHospitalname() {
                    return hospitalname;
                }

                public void setHospitalname(String hospitalname) {
                    this.hospitalname = hospitalname;
                }

                public String getSdoctorjob() {
                    return sdoctorjob;
                }

                public void setSdoctorjob(String sdoctorjob) {
                    this.sdoctorjob = sdoctorjob;
                }
            }
        }

        /**
         * svideolength and spreviewtimes are Strings, and no unit or format is fixed by this code,
         * so totals or comparisons need parsing by the caller.
         */
        public static class Mp4listBean {

            private String slinkaddress;
            private String svideolength;
            private String svideocover;
            private String sname;
            private String spreviewtimes;
            private String id;

            public String getSlinkaddress() {
                return slinkaddress;
            }

            public void setSlinkaddress(String slinkaddress) {
                this.slinkaddress = slinkaddress;
            }

            public String getSvideolength() {
                return svideolength;
            }

            public void setSvideolength(String svideolength) {
                this.svideolength = svideolength;
            }

            public String getSvideocover() {
                return svideocover;
            }

            public void setSvideocover(String svideocover) {
                this.svideocover = svideocover;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getSpreviewtimes() {
                return spreviewtimes;
            }

            public void setSpreviewtimes(String spreviewtimes) {
                this.spreviewtimes = spreviewtimes;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Same eight fields as HosProjectListBean.HosProListBean, including its own PricelistBean,
         * but the two are unrelated types. Data moves between them only by copying each field and
         * rebuilding the nested price list.
         */
        public static class ProjectlistBean {

            private String shospitalname;
            private String buycount;
            private String sdepartfile;
            private String ssatisfiedconfig;
            private String sremark1;
            private String id;
            private String sprojectname;
            /**
             * A project may carry several price rows; the field is null until set.
             */
            private List<PricelistBean> pricelist;

            public String getShospitalname() {
                return shospitalname;
            }

            public void setShospitalname(String shospitalname) {
                this.shospitalname = shospitalname;
            }

            public String getBuycount() {
                return buycount;
            }

            public void setBuycount(String buycount) {
                this.buycount = buycount;
            }

            public String getSdepartfile() {
                return sdepartfile;
            }

            public void setSdepartfile(String sdepartfile) {
                this.sdepartfile = sdepartfile;
            }

            public String getSsatisfiedconfig() {
                return ssatisfiedconfig;
            }

            public void setSsatisfiedconfig(String ssatisfiedconfig) {
                this.ssatisfiedconfig = ssatisfiedconfig;
            }

            public String getSremark1() {
                return sremark1;
            }

            public void setSremark1(String sremark1) {
                this.sremark1 = sremark1;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSprojectname() {
                return sprojectname;
            }

            public void setSprojectname(String sprojectname) {
                this.sprojectname = sprojectname;
            }

            public List<PricelistBean> getPricelist() {
                return pricelist;
            }

            public void setPricelist(List<PricelistBean> pricelist) {
                this.pricelist = pricelist;
            }

            /**
             * famount is a String amount beside a separate sunit String, so the caller joins
             * figure and unit. Summing amounts needs parsing: "12.5" and "7.5" give 20.0 after
             * Double.parseDouble, while String + gives "12.57.5".
             */
            public static class PricelistBean {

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

        /**
         * Holds only a project name and buy count, a subset of ProjectlistBean's fields. Because
         * buycount is text, ranking by it needs parsing first.
         */
        public static class ProjectnumsPageBean {

            private String buycount;
            private String sprojectname;

            public String getBuycount() {
                return buycount;
            }

            public void setBuycount(String buycount) {
                this.buycount = buycount;
            }

            public String getSprojectname() {
                return sprojectname;
            }

            public void setSprojectname(String sprojectname) {
                this.sprojectname = sprojectname;
            }
        }

        public static class HospitalpageBean {

            private String fsatisfied;
            private String scurerange;
            private String id;
            private String shosimg;
            private String saddress;
            /**
             * Distance arrives as text. As Strings, "12" sorts before "3", so parse the value
             * before sorting by nearness.
             */
            private String distance;
            private String shospitalname;
            /**
             * Public and without a getter or setter, unlike every other field here, so it is read
             * and written directly on the instance.
             */
            public String sexpertcure;

            public String getFsatisfied() {
                return fsatisfied;
            }

            public void setFsatisfied(String fsatisfied) {
                this.fsatisfied = fsatisfied;
            }

            public String getScurerange() {
                return scurerange;
            }

            public void setScurerange(String scurerange) {
                this.scurerange = scurerange;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShosimg() {
                return shosimg;
            }

            public void setShosimg(String shosimg) {
                this.shosimg = shosimg;
            }

            public String getSaddress() {
                return saddress;
            }

            public void setSaddress(String saddress) {
                this.saddress = saddress;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getShospitalname() {
                return shospitalname;
            }

            public void setShospitalname(String shospitalname) {
                this.shospitalname = shospitalname;
            }
        }
    }
}
