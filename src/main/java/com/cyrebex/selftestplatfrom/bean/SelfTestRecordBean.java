/*
 * Holds one self-test record response: a status and two separate lists, SickTestListBean entries
 * and SickPutinDataListBean entries, where each of the latter carries nested SelfProListBean rows.
 * The classes only store values; the one setter with logic is SelfProListBean.setItimes, which
 * turns any object into its text form. Fields start null and lists are kept by reference, so edits
 * made through a getter change the bean.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class SelfTestRecordBean {

    private String status;
    /**
     * The two lists are independent; nothing here links an entry in one to an entry in the other.
     */
    private List<SickTestListBean> sickTestList;
    private List<SickPutinDataListBean> sickPutinDataList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SickTestListBean> getSickTestList() {
        return sickTestList;
    }

    public void setSickTestList(List<SickTestListBean> sickTestList) {
        this.sickTestList = sickTestList;
    }

    public List<SickPutinDataListBean> getSickPutinDataList() {
        return sickPutinDataList;
    }

    public void setSickPutinDataList(List<SickPutinDataListBean> sickPutinDataList) {
        this.sickPutinDataList = sickPutinDataList;
    }

    public static class SickTestListBean {

        private String id;
        private String ssicktitle;
        private String scomment;
        private String silltestid;
        private String dadddate;
        /**
         * ssickname is Object while the other five fields are Strings, so reading it as text needs
         * a cast or toString chosen by its runtime type.
         */
        private Object ssickname;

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

        public String getScomment() {
            return scomment;
        }

        public void setScomment(String scomment) {
            this.scomment = scomment;
        }

        public String getSilltestid() {
            return silltestid;
        }

        public void setSilltestid(String silltestid) {
            this.silltestid = silltestid;
        }

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public Object getSsickname() {
            return ssickname;
        }

        public void setSsickname(Object ssickname) {
            this.ssickname = ssickname;
        }
    }

    public static class SickPutinDataListBean {

        private String id;
        private String sprojectname;
        /**
         * itimes is a String here, and its setter takes only a String, unlike the nested
         * SelfProListBean, whose setter accepts any object.
         */
        private String itimes;
        private String scuretime;
        private String scureresult;
        private String shospitalname;
        private Object sselfinfo;
        /**
         * Rows of this class's own SelfProListBean, a separate type from the row class of the same
         * simple name in SelfTestHistoryDetailBean.
         */
        private List<SelfProListBean> selfProList;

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

        public String getItimes() {
            return itimes;
        }

        public void setItimes(String itimes) {
            this.itimes = itimes;
        }

        public String getScuretime() {
            return scuretime;
        }

        public void setScuretime(String scuretime) {
            this.scuretime = scuretime;
        }

        public String getScureresult() {
            return scureresult;
        }

        public void setScureresult(String scureresult) {
            this.scureresult = scureresult;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public Object getSselfinfo() {
            return sselfinfo;
        }

        public void setSselfinfo(Object sselfinfo) {
            this.sselfinfo = sselfinfo;
        }

        public List<SelfProListBean> getSelfProList() {
            return selfProList;
        }

        public void setSelfProList(List<SelfProListBean> selfProList) {
            this.selfProList = selfProList;
        }

        /**
         * Row class mixing String and Object fields. itimes stands apart: its accessors use
         * Object, but the value it stores is always a String or null.
         */
        public static class SelfProListBean {

            private String id;
            private String sprojectname;
            private String itimes;
            private String sselfinfo;
            private Object scuretime;
            private Object scureresult;
            private Object shospitalname;
            /**
             * Elements come back as Object, and only null can be added through this List<?>
             * reference.
             */
            private List<?> selfProList;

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

            /**
             * Declared to return Object, but the field is a String, so the result is the stored
             * String or null, and a cast to String succeeds for every value this class can hold.
             */
            public Object getItimes() {
                return itimes;
            }

            /**
             * Accepts any value and stores its toString result. For example, setItimes(3) stores
             * "3", and getItimes then returns the String "3", not an Integer. Null is kept as null
             * instead of being passed to toString, which would throw.
             */
            public void setItimes(Object itimes) {
                this.itimes = itimes == null ? null : itimes.toString();
            }

            public String getSselfinfo() {
                return sselfinfo;
            }

            public void setSselfinfo(String sselfinfo) {
                this.sselfinfo = sselfinfo;
            }

            public Object getScuretime() {
                return scuretime;
            }

            public void setScuretime(Object scuretime) {
                this.scuretime = scuretime;
            }

            public Object getScureresult() {
                return scureresult;
            }

            public void setScureresult(Object scureresult) {
                this.scureresult = scureresult;
            }

            public Object getShospitalname() {
                return shospitalname;
            }

            public void setShospitalname(Object shospitalname) {
                this.shospitalname = shospitalname;
            }

            public List<?> getSelfProList() {
                return selfProList;
            }

            public void setSelfProList(List<?> selfProList) {
                this.selfProList = selfProList;
            }
        }
    }
}
