/*
 * Holds one history detail response: a status string and a single DatainfoBean, which in turn
 * carries a list of SelfProListBean rows. Several fields are typed Object, so they accept whatever
 * value is set, and callers must check the runtime type before casting. The same field names
 * change type between levels; for example, sprojectname is Object on DatainfoBean but String on
 * SelfProListBean, so code moving values between the two must convert them. All fields start null
 * and change only through setters.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class SelfTestHistoryDetailBean {

    private String status;
    /**
     * A single object, not a list, and null until setDatainfo is called, so callers reading nested
     * values must check it first to avoid a NullPointerException.
     */
    private DatainfoBean datainfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DatainfoBean getDatainfo() {
        return datainfo;
    }

    public void setDatainfo(DatainfoBean datainfo) {
        this.datainfo = datainfo;
    }

    /**
     * Mixes String and Object fields. The Object ones (sprojectname, sprojectstandard, sselfinfo,
     * itims) come back as Object, so using them as text needs a cast or toString, and a cast
     * throws ClassCastException if a non-String was stored.
     */
    public static class DatainfoBean {

        private String id;
        private String shospitalname;
        private Object sprojectname;
        private Object sprojectstandard;
        private Object sselfinfo;
        private Object itims;
        private String scuretime;
        private String scheckinfo;
        private String scureresult;
        /**
         * Rows are SelfProListBean. The list is stored and returned by reference, so edits made
         * through getSelfProList change this bean's data.
         */
        private List<SelfProListBean> selfProList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShospitalname() {
            return shospitalname;
        }

        public void setShospitalname(String shospitalname) {
            this.shospitalname = shospitalname;
        }

        public Object getSprojectname() {
            return sprojectname;
        }

        public void setSprojectname(Object sprojectname) {
            this.sprojectname = sprojectname;
        }

        public Object getSprojectstandard() {
            return sprojectstandard;
        }

        public void setSprojectstandard(Object sprojectstandard) {
            this.sprojectstandard = sprojectstandard;
        }

        public Object getSselfinfo() {
            return sselfinfo;
        }

        public void setSselfinfo(Object sselfinfo) {
            this.sselfinfo = sselfinfo;
        }

        public Object getItims() {
            return itims;
        }

        public void setItims(Object itims) {
            this.itims = itims;
        }

        public String getScuretime() {
            return scuretime;
        }

        public void setScuretime(String scuretime) {
            this.scuretime = scuretime;
        }

        public String getScheckinfo() {
            return scheckinfo;
        }

        public void setScheckinfo(String scheckinfo) {
            this.scheckinfo = scheckinfo;
        }

        public String getScureresult() {
            return scureresult;
        }

        public void setScureresult(String scureresult) {
            this.scureresult = scureresult;
        }

        public List<SelfProListBean> getSelfProList() {
            return selfProList;
        }

        public void setSelfProList(List<SelfProListBean> selfProList) {
            this.selfProList = selfProList;
        }

        /**
         * Row type whose sprojectname, sselfinfo and sprojectstandard are Strings while scuretime,
         * scheckinfo, scureresult and shospitalname are Object. That is the reverse of
         * DatainfoBean for each of them; itims is the exception and is Object on both.
         */
        public static class SelfProListBean {

            private String id;
            private String sprojectname;
            private Object itims;
            private String sselfinfo;
            private String sprojectstandard;
            private Object scuretime;
            private Object scheckinfo;
            private Object scureresult;
            private Object shospitalname;
            /**
             * Elements are untyped, so nothing below this level is read as SelfProListBean.
             * Elements come back as Object, and only null can be added through a List<?>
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

            public Object getItims() {
                return itims;
            }

            public void setItims(Object itims) {
                this.itims = itims;
            }

            public String getSselfinfo() {
                return sselfinfo;
            }

            public void setSselfinfo(String sselfinfo) {
                this.sselfinfo = sselfinfo;
            }

            public String getSprojectstandard() {
                return sprojectstandard;
            }

            public void setSprojectstandard(String sprojectstandard) {
                this.sprojectstandard = sprojectstandard;
            }

            public Object getScuretime() {
                return scuretime;
            }

            public void setScuretime(Object scuretime) {
                this.scuretime = scuretime;
            }

            public Object getScheckinfo() {
                return scheckinfo;
            }

            public void setScheckinfo(Object scheckinfo) {
                this.scheckinfo = scheckinfo;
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
