/*
 * Holds a status string and one member record of sixteen string fields. Most fields are private
 * behind getters and setters, but fchinesediscount and sraiseremark are public with no accessors,
 * so they are reached only as fields. No value is parsed or checked. Every field starts null, and
 * the member record is stored and returned by reference.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

public class MyVipInfoBean {

    private String status;
    private MyVipMemberBean myVipMember;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MyVipMemberBean getMyVipMember() {
        return myVipMember;
    }

    public void setMyVipMember(MyVipMemberBean myVipMember) {
        this.myVipMember = myVipMember;
    }

    public static class MyVipMemberBean {

        private String dvipendtime;
        private String dvipstart;
        private String fdiscount;
        /**
         * fnextprice and fnowprice are two price strings kept side by side, and nothing here
         * ensures either is set. Any difference between them is computed by the caller after
         * parsing both, as in new BigDecimal(fnextprice).subtract(new BigDecimal(fnowprice)),
         * which throws if either is null or not numeric.
         */
        private String fnextprice;
        private String fnowprice;
        /**
         * fchinesediscount sits next to fdiscount as a second, separately set discount string.
         * Neither is derived from the other here, so they can disagree.
         */
        public String fchinesediscount;
        private String id;
        private String memvipname;
        private String scomment;
        /**
         * smemberid is a String here but an Object in MyUpgradeVipBean.MyVipMemberBean, so code
         * copying that record's value into this one must cast or convert it.
         */
        private String smemberid;
        private String smobile;
        /**
         * sremark1 is private with accessors here, unlike the public sremark1 in
         * MyNewSubListBean.ProjectBuyListBean.
         */
        private String sremark1;
        private String susername;
        private String svipadvatagedesc;
        private String svipremark;
        public String sraiseremark;

        public String getDvipendtime() {
            return dvipendtime;
        }

        public void setDvipendtime(String dvipendtime) {
            this.dvipendtime = dvipendtime;
        }

        public String getDvipstart() {
            return dvipstart;
        }

        public void setDvipstart(String dvipstart) {
            this.dvipstart = dvipstart;
        }

        public String getFdiscount() {
            return fdiscount;
        }

        public void setFdiscount(String fdiscount) {
            this.fdiscount = fdiscount;
        }

        public String getFnextprice() {
            return fnextprice;
        }

        public void setFnextprice(String fnextprice) {
            this.fnextprice = fnextprice;
        }

        public String getFnowprice() {
            return fnowprice;
        }

        public void setFnowprice(String fnowprice) {
            this.fnowprice = fnowprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemvipname() {
            return memvipname;
        }

        public void setMemvipname(String memvipname) {
            this.memvipname = memvipname;
        }

        public String getScomment() {
            return scomment;
        }

        public void setScomment(String scomment) {
            this.scomment = scomment;
        }

        public String getSmemberid() {
            return smemberid;
        }

        public void setSmemberid(String smemberid) {
            this.smemberid = smemberid;
        }

        public String getSmobile() {
            return smobile;
        }

        public void setSmobile(String smobile) {
            this.smobile = smobile;
        }

        public String getSremark1() {
            return sremark1;
        }

        public void setSremark1(String sremark1) {
            this.sremark1 = sremark1;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }

        public String getSvipadvatagedesc() {
            return svipadvatagedesc;
        }

        public void setSvipadvatagedesc(String svipadvatagedesc) {
            this.svipadvatagedesc = svipadvatagedesc;
        }

        public String getSvipremark() {
            return svipremark;
        }

        public void setSvipremark(String svipremark) {
            this.svipremark = svipremark;
        }
    }
}
