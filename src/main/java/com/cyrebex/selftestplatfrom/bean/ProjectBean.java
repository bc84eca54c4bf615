/*
 * Adds to BaseBean a typeList of non-static inner ProjectListBean entries, each holding id and
 * ssicktypename.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectBean extends BaseBean{
    public List<ProjectListBean> typeList;

    public class ProjectListBean implements Serializable  {
        public String id;
        public String ssicktypename;
    }

}
