/*
 * Holds a status number and one MemberBean with sixteen private fields, each behind a getter and
 * setter. The member fields mix String, long, int and Object types. No logic runs here: values
 * stay as set and start as null or zero.
 */
package com.cyrebex.selftestplatfrom.bean;

/**
 * 用户登录实体类
 */
public class UserLoginBean {

    /**
     * Null until setMember, so getMember().getId() throws a NullPointerException when no member
     * was set.
     */
    private MemberBean member;
    private int status;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so it can be built on its own, without a UserLoginBean instance.
     */
    public static class MemberBean {

        private String id;
        private Object srecsmobile;
        private String susername;
        /**
         * A long, unlike the Object-typed dvipstart and dvipendtime, so it defaults to 0 rather
         * than null, and an unset value cannot be told from a stored 0.
         */
        private long dregdate;
        private int imemstatus;
        private String memvipname;
        /**
         * An int, so it reads 0 until set, and any test on it compares numbers rather than text.
         */
        private int bisvip;
        private Object sheadimg;
        private String smobile;
        private String spassword;
        /**
         * Typed Object, so the caller must check the stored value with instanceof before casting;
         * a wrong cast throws ClassCastException.
         */
        private Object dvipstart;
        private Object sremark1;
        private String roletype;
        private Object dvipendtime;
        private String sregisterequip;
        private Object sprovince;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getSrecsmobile() {
            return srecsmobile;
        }

        public void setSrecsmobile(Object srecsmobile) {
            this.srecsmobile = srecsmobile;
        }

        public String getSusername() {
            return susername;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }

        public long getDregdate() {
            return dregdate;
        }

        public void setDregdate(long dregdate) {
            this.dregdate = dregdate;
        }

        public int getImemstatus() {
            return imemstatus;
        }

        public void setImemstatus(int imemstatus) {
            this.imemstatus = imemstatus;
        }

        public String getMemvipname() {
            return memvipname;
        }

        public void setMemvipname(String memvipname) {
            this.memvipname = memvipname;
        }

        public int getBisvip() {
            return bisvip;
        }

        public void setBisvip(int bisvip) {
            this.bisvip = bisvip;
        }

        public Object getSheadimg() {
            return sheadimg;
        }

        public void setSheadimg(Object sheadimg) {
            this.sheadimg = sheadimg;
        }

        public String getSmobile() {
            return smobile;
        }

        public void setSmobile(String smobile) {
            this.smobile = smobile;
        }

        public String getSpassword() {
            return spassword;
        }

        public void setSpassword(String spassword) {
            this.spassword = spassword;
        }

        public Object getDvipstart() {
            return dvipstart;
        }

        public void setDvipstart(Object dvipstart) {
            this.dvipstart = dvipstart;
        }

        public Object getSremark1() {
            return sremark1;
        }

        public void setSremark1(Object sremark1) {
            this.sremark1 = sremark1;
        }

        public String getRoletype() {
            return roletype;
        }

        public void setRoletype(String roletype) {
            this.roletype = roletype;
        }

        public Object getDvipendtime() {
            return dvipendtime;
        }

        public void setDvipendtime(Object dvipendtime) {
            this.dvipendtime = dvipendtime;
        }

        public String getSregisterequip() {
            return sregisterequip;
        }

        public void setSregisterequip(String sregisterequip) {
            this.sregisterequip = sregisterequip;
        }

        public Object getSprovince() {
            return sprovince;
        }

        public void setSprovince(Object sprovince) {
            this.sprovince = sprovince;
        }
    }
}
