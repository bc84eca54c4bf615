/*
 * Extends BaseBean with a typedesc string and two lists of the nested CityBean and ProListBean
 * types, all in public fields.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialProjectBean extends BaseBean{

    public String typedesc;
    public List<CityBean> citycount;
    public List<ProListBean> prolist;

    /**
     * Not static, so each instance must be created through an enclosing SpecialProjectBean, as in
     * outer.new CityBean(); the same holds for ProListBean.
     */
    public class CityBean implements Serializable{

        public String scity;
        public String procount;
    }

    public class ProListBean implements Serializable{

        public String sprojectname;
        public String shospitalname;
        public String fprice;
        public String id;
        public String freferprice;
        public String sdepartfile;
        public String buycount;
        public String distance;
    }
}
