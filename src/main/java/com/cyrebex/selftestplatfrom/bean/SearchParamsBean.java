/*
 * Filter options kept as three flat lists (citys, mancures and provinces), each made of id and
 * name pairs, plus a String status. Unlike ProvinceCityRequest, cities here are not nested under
 * provinces and carry no province id, so this class offers no way to link a city to its province.
 * Only ProvincesBean can be built directly with values, through its two-argument constructor.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 筛选参数
 */

public class SearchParamsBean {

    private String status;
    /**
     * A flat list that is independent of provinces; nothing here filters cities by a chosen
     * province.
     */
    private List<CitysBean> citys;
    private List<MancuresBean> mancures;
    private List<ProvincesBean> provinces;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    public List<MancuresBean> getMancures() {
        return mancures;
    }

    public void setMancures(List<MancuresBean> mancures) {
        this.mancures = mancures;
    }

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class CitysBean {

        private String id;
        private String scityname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScityname() {
            return scityname;
        }

        public void setScityname(String scityname) {
            this.scityname = scityname;
        }
    }

    public static class MancuresBean {

        private String id;
        private String ssicktypename;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSsicktypename() {
            return ssicktypename;
        }

        public void setSsicktypename(String ssicktypename) {
            this.ssicktypename = ssicktypename;
        }
    }

    public static class ProvincesBean {

        private String id;
        private String sprovincename;

        /**
         * Needed beside the two-argument form: declaring any constructor removes Java's implicit
         * no-argument one, so without this, instances could not be created empty.
         */
        public ProvincesBean() {

        }

        /**
         * Sets both fields in one step. Neither argument is checked, so null values are stored as
         * given.
         */
        public ProvincesBean(String id, String sprovincename) {

            this.id = id;
            this.sprovincename = sprovincename;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSprovincename() {
            return sprovincename;
        }

        public void setSprovincename(String sprovincename) {
            this.sprovincename = sprovincename;
        }
    }
}
