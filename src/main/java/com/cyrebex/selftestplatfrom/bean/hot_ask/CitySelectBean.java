/*
 * Holds a status string and a two-level tree: a list of provinces, each with its own list of
 * cities; both levels are plain records reached through getters and setters.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

import java.util.List;

public class CitySelectBean {

    private String status;
    /**
     * Null until set; the same list object is returned, so callers that sort or filter it in place
     * change the bean's own data.
     */
    private List<ProvincesBean> provinces;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public static class ProvincesBean {

        private String id;
        private String sprovincename;
        /**
         * Each province holds its own city list, which may be null regardless of the others, so
         * iterate per province with a null check.
         */
        private List<CitysBean> citys;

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

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public static class CitysBean {

            /**
             * City ids are Strings, and nothing here requires them to be unique across provinces.
             */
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
    }
}
