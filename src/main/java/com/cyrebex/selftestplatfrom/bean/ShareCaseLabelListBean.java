/*
 * Carries a status number, an error message and two lists of LabellistBean entries: labellist
 * behind accessors and speciallist as a public field. The nested LabellistBean mixes public String
 * fields used directly with private fields behind getters and setters.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 *
 * 分享界面添加标签实体类
 */

public class ShareCaseLabelListBean {

    private int status;
    /**
     * Public with no accessor, so it is set and read by direct field access and stays null until
     * assigned.
     */
    public List<LabellistBean>speciallist;
    private List<LabellistBean> labellist;

    public List<LabellistBean> getLabellist() {
        return labellist;
    }

    public void setLabellist(List<LabellistBean> labellist) {
        this.labellist = labellist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Public and accessor-free like speciallist; null unless assigned directly.
     */
    public String errorMsg;

    /**
     * Its first three fields are public and read or written directly; the remaining five are
     * private and reached only through the paired methods below.
     */
    public static class LabellistBean {
        public String simgpath;
        public String sprojectspecialremark;

        public String ssicktypename;
        /**
         * Typed Object, as is soperatorname, so callers get an untyped value and must check its
         * type before casting.
         */
        private Object doperatedate;
        private String id;
        private String isort;
        private String slabelname;
        private Object soperatorname;

        public Object getDoperatedate() {
            return doperatedate;
        }

        public String getId() {
            return id;
        }

        public String getIsort() {
            return isort;
        }

        public String getSlabelname() {
            return slabelname;
        }

        public Object getSoperatorname() {
            return soperatorname;
        }

        public void setDoperatedate(Object doperatedate) {
            this.doperatedate = doperatedate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public void setSlabelname(String slabelname) {
            this.slabelname = slabelname;
        }

        public void setSoperatorname(Object soperatorname) {
            this.soperatorname = soperatorname;
        }
    }
}
