/*
 * Holds a status string, one member record and a list of configuration records. The two nested
 * types share the field names doperatedate, fdiscount, id, soperatorname, svipconfigid and
 * svipadvatagedesc, yet each declares its own, and nothing here links a member record to a
 * configuration entry. Fields mix String, Object and public members, and all of them start null.
 * The list is held by reference.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

import java.util.List;

public class MyUpgradeVipBean {

    private String status;
    private MyVipMemberBean myVipMember;
    private List<MemConfigListBean> memConfigList;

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

    public List<MemConfigListBean> getMemConfigList() {
        return memConfigList;
    }

    public void setMemConfigList(List<MemConfigListBean> memConfigList) {
        this.memConfigList = memConfigList;
    }

    public static class MyVipMemberBean {

        /**
         * doperatedate, smemberid, soperatorname and svipconfigid are typed Object, so their
         * getters return whatever was stored. Callers must check the runtime type before casting,
         * and calling toString on a null value throws.
         */
        private Object doperatedate;
        private String dvipendtime;
        private String dvipstart;
        /**
         * fdiscount is text here, as in MemConfigListBean, and neither class parses it. A caller
         * computing a discounted price must convert it first and decide what a null or empty value
         * means.
         */
        private String fdiscount;
        private String id;
        /**
         * svipadvatagedesc is public in this class and has no getter or setter here.
         * MemConfigListBean declares the same name public and also offers accessors, so code
         * reading it from a member record must use the field directly.
         */
        public String svipadvatagedesc;
        private String memvipname;
        private String scomment;
        private Object smemberid;
        private String smobile;
        private Object soperatorname;
        private String susername;
        private Object svipconfigid;
        private String svipremark;

        public Object getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(Object doperatedate) {
            this.doperatedate = doperatedate;
        }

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

        public Object getSmemberid() {
            return smemberid;
        }

        public void setSmemberid(Object smemberid) {
            this.smemberid = smemberid;
        }

        public String getSmobile() {
            return smobile;
        }

        public void setSmobile(String smobile) {
            this.smobile = smobile;
        }

        public Object getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(Object soperatorname) {
            this.soperatorname = soperatorname;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }

        public Object getSvipconfigid() {
            return svipconfigid;
        }

        public void setSvipconfigid(Object svipconfigid) {
            this.svipconfigid = svipconfigid;
        }

        public String getSvipremark() {
            return svipremark;
        }

        public void setSvipremark(String svipremark) {
            this.svipremark = svipremark;
        }
    }

    public static class MemConfigListBean {

        private String bismemvip;
        /**
         * bisopen and isort are typed Object rather than String or a number. Ordering records by
         * isort or testing bisopen needs a type check and conversion by the caller, and nothing
         * here supplies an order or a default.
         */
        private Object bisopen;
        private String dendtime;
        private Object doperatedate;
        /**
         * dstarttime and dendtime are separate strings; nothing here checks their format or
         * relates one to the other.
         */
        private String dstarttime;
        private String fdiscount;
        /**
         * fprice and sjfprice are two independent price strings in each configuration record. Any
         * choice between them, or arithmetic on them, is done by the caller after parsing.
         */
        private String fprice;
        private String id;
        /**
         * imemberday is held as a string, so using it as a count requires parsing, which fails on
         * null or non-numeric text.
         */
        private String imemberday;
        private Object isort;
        private String sjfprice;
        private Object soperatorname;
        /**
         * sraiseremark is public with no accessor. svipadvatagedesc below is public yet also has a
         * getter and setter, so direct field access and getSvipadvatagedesc reach the same value.
         */
        public String sraiseremark;

        private Object svipconfigid;
        private String svipname;
        public String svipadvatagedesc;

        public String getBismemvip() {
            return bismemvip;
        }

        public void setBismemvip(String bismemvip) {
            this.bismemvip = bismemvip;
        }

        public Object getBisopen() {
            return bisopen;
        }

        public void setBisopen(Object bisopen) {
            this.bisopen = bisopen;
        }

        public String getDendtime() {
            return dendtime;
        }

        public void setDendtime(String dendtime) {
            this.dendtime = dendtime;
        }

        public Object getDoperatedate() {
            return doperatedate;
        }

        public void setDoperatedate(Object doperatedate) {
            this.doperatedate = doperatedate;
        }

        public String getDstarttime() {
            return dstarttime;
        }

        public void setDstarttime(String dstarttime) {
            this.dstarttime = dstarttime;
        }

        public String getFdiscount() {
            return fdiscount;
        }

        public void setFdiscount(String fdiscount) {
            this.fdiscount = fdiscount;
        }

        public String getFprice() {
            return fprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImemberday() {
            return imemberday;
        }

        public void setImemberday(String imemberday) {
            this.imemberday = imemberday;
        }

        public Object getIsort() {
            return isort;
        }

        public void setIsort(Object isort) {
            this.isort = isort;
        }

        public String getSjfprice() {
            return sjfprice;
        }

        public void setSjfprice(String sjfprice) {
            this.sjfprice = sjfprice;
        }

        public Object getSoperatorname() {
            return soperatorname;
        }

        public void setSoperatorname(Object soperatorname) {
            this.soperatorname = soperatorname;
        }

        public String getSvipadvatagedesc() {
            return svipadvatagedesc;
        }

        public void setSvipadvatagedesc(String svipadvatagedesc) {
            this.svipadvatagedesc = svipadvatagedesc;
        }

        public Object getSvipconfigid() {
            return svipconfigid;
        }

        public void setSvipconfigid(Object svipconfigid) {
            this.svipconfigid = svipconfigid;
        }

        public String getSvipname() {
            return svipname;
        }

        public void setSvipname(String svipname) {
            this.svipname = svipname;
        }
    }
}
