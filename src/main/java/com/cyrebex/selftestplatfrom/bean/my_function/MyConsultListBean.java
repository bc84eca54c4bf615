/*
 * Holds a status string and a list of records, each with six string fields plus a boolean
 * selection flag. The list is kept by reference, so mutating the list passed to setSickProblemList
 * changes what getSickProblemList returns. The getter returns null until the setter runs.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

import java.util.List;

public class MyConsultListBean {

    private String status;
    private List<SickProblemListBean> sickProblemList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SickProblemListBean> getSickProblemList() {
        return sickProblemList;
    }

    public void setSickProblemList(List<SickProblemListBean> sickProblemList) {
        this.sickProblemList = sickProblemList;
    }

    public static class SickProblemListBean {

        private String bisanswer;
        private String dadddate;
        private String id;
        private String inames;
        private String scontent;
        private String susername;

        //添加控制选择状态
        private boolean isChecked;

        /**
         * Unlike the string fields, the flag is a primitive and starts false, so a freshly built
         * record reads as unchecked until setChecked(true) is called. The accessor pair follows
         * the boolean pattern isChecked/setChecked rather than getIsChecked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getBisanswer() {
            return bisanswer;
        }

        public void setBisanswer(String bisanswer) {
            this.bisanswer = bisanswer;
        }

        public String getDadddate() {
            return dadddate;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInames() {
            return inames;
        }

        public void setInames(String inames) {
            this.inames = inames;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }
    }
}
