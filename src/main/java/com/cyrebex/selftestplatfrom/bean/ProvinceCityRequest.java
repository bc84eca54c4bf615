/*
 * A two-level region tree: an int status, a public error message, and a list of ProvincesBean
 * entries that each carry their own list of CitysBean entries. The link from a city back to its
 * province is kept twice, once by nesting and once by the city's sprovinceid string, and nothing
 * here checks that the two agree. All accessors store and return values as given, so lists are
 * shared with their source and may be null. Every province and city field, including sort keys and
 * dates, is a string.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class ProvinceCityRequest {

    private int status;
    /**
     * Null until setProvinces runs. Both a null list and an empty list are possible, and callers
     * must tell them apart.
     */
    private List<ProvincesBean> provinces;
    /**
     * Public with no accessors, so it is read and written directly; it sits beside status, but
     * nothing here ties one to the other.
     */
    public String errorMsg;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ProvincesBean {

        private String dadddate;
        private String id;
        /**
         * Sort key kept as text, so sorting by it without parsing puts "10" before "2".
         */
        private String isort;
        private String scountryid;
        private String spinyin;
        private String sprovincename;
        private String spyabbreviation;
        /**
         * Cities nested under this province. The list may be null or empty, so code that iterates
         * it needs its own null check.
         */
        private List<CitysBean> citys;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }


        public String getIsort() {
            return isort;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public String getScountryid() {
            return scountryid;
        }

        public void setScountryid(String scountryid) {
            this.scountryid = scountryid;
        }

        public String getSpinyin() {
            return spinyin;
        }

        public void setSpinyin(String spinyin) {
            this.spinyin = spinyin;
        }

        public String getSprovincename() {
            return sprovincename;
        }

        public void setSprovincename(String sprovincename) {
            this.sprovincename = sprovincename;
        }

        public String getSpyabbreviation() {
            return spyabbreviation;
        }

        public void setSpyabbreviation(String spyabbreviation) {
            this.spyabbreviation = spyabbreviation;
        }

        /**
         * One city inside a province. It also carries sprovinceid, which is separate from the
         * nesting and is never compared with the parent's id here.
         */
        public static class CitysBean {

            private String id;
            private String isort;
            /**
             * Held as a string, like bisoften; nothing converts it to a boolean or number, so
             * callers compare the exact text.
             */
            private String bisprovicecity;
            private String sareacode;
            private String sprovinceid;
            private String scityname;
            private String spyabbreviation;
            private String dadddate;
            private String spinyin;
            /**
             * Postal and area codes stay as text, so leading zeros survive; parsing them into
             * numbers would drop those zeros.
             */
            private String spostalcode;
            private String bisoften;

            public String getBisoften() {
                return bisoften;
            }

            public void setBisoften(String bisoften) {
                this.bisoften = bisoften;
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

            public String getBisprovicecity() {
                return bisprovicecity;
            }

            public void setBisprovicecity(String bisprovicecity) {
                this.bisprovicecity = bisprovicecity;
            }

            public String getSareacode() {
                return sareacode;
            }

            public void setSareacode(String sareacode) {
                this.sareacode = sareacode;
            }

            public String getSprovinceid() {
                return sprovinceid;
            }

            public void setSprovinceid(String sprovinceid) {
                this.sprovinceid = sprovinceid;
            }

            public String getScityname() {
                return scityname;
            }

            public void setScityname(String scityname) {
                this.scityname = scityname;
            }

            public String getSpyabbreviation() {
                return spyabbreviation;
            }

            public void setSpyabbreviation(String spyabbreviation) {
                this.spyabbreviation = spyabbreviation;
            }

            public String getDadddate() {
                return dadddate;
            }

            public void setDadddate(String dadddate) {
                this.dadddate = dadddate;
            }

            public String getSpinyin() {
                return spinyin;
            }

            public void setSpinyin(String spinyin) {
                this.spinyin = spinyin;
            }

            public String getSpostalcode() {
                return spostalcode;
            }

            public void setSpostalcode(String spostalcode) {
                this.spostalcode = spostalcode;
            }
        }
    }
}
