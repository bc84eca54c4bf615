/*
 * Holds a status string, one member record and two extra strings, as a container with no
 * behaviour. Status and member sit in private fields reached through getters and setters, while
 * errorMsg and bisHaveFreePro are public fields that are read and written directly. The nested
 * MemberBean mixes String, Object and primitive int and long fields, and the primitives have no
 * null state.
 */
package com.cyrebex.selftestplatfrom.bean;

public class MyPageInitBean {

    private String status;
    private MemberBean member;
    /**
     * Public and without accessors, so it is read and assigned directly, unlike status and member,
     * and it stays null until something assigns it.
     */
    public String errorMsg;
    /**
     * Also a public field without accessors, and as a String nothing here limits it to any fixed
     * set of values.
     */
    public String bisHaveFreePro;

    public MemberBean getMember() {
        return member;
    }

    public String getStatus() {
        return status;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, created and filled on its own and attached to the outer bean only
     * through setMember.
     */
    public static class MemberBean {

        private String id;
        /**
         * Primitive int, so it defaults to 0 when never set and cannot be null, which means an
         * explicit 0 and a missing value look the same.
         */
        private int imemstatus;
        private String memvipname;
        /**
         * Declared int here but String in the order beans' fields of the same name, so comparing
         * values across these classes needs a conversion.
         */
        private int bisvip;
        private Object dvipstart;
        private String dvipendtime;
        private String susername;
        private String smobile;
        private String spassword;
        private Object sheadimg;
        private Object sprovince;
        private String roletype;
        private Object srecsmobile;
        private String sregisterequip;
        /**
         * Primitive long defaulting to 0 when unset; for example, a freshly built MemberBean
         * returns 0 from getDregdate and 0 from getBisvip, so a missing value cannot be told from
         * 0.
         */
        private long dregdate;
        private Object sremark1;

        public int getBisvip() {
            return bisvip;
        }

        public long getDregdate() {
            return dregdate;
        }

        public String getDvipendtime() {
            return dvipendtime;
        }

        /**
         * Returns Object, so a caller must cast it or check it with instanceof, and the result is
         * null if the setter was never called.
         */
        public Object getDvipstart() {
            return dvipstart;
        }

        public String getId() {
            return id;
        }

        public int getImemstatus() {
            return imemstatus;
        }

        public String getMemvipname() {
            return memvipname;
        }

        public String getRoletype() {
            return roletype;
        }

        public Object getSheadimg() {
            return sheadimg;
        }

        public String getSmobile() {
            return smobile;
        }

        public String getSpassword() {
            return spassword;
        }

        public Object getSprovince() {
            return sprovince;
        }

        public Object getSrecsmobile() {
            return srecsmobile;
        }

        public String getSregisterequip() {
            return sregisterequip;
        }

        public Object getSremark1() {
            return sremark1;
        }

        public String getSusername() {
            return susername;
        }

        public void setBisvip(int bisvip) {
            this.bisvip = bisvip;
        }

        public void setDregdate(long dregdate) {
            this.dregdate = dregdate;
        }

        public void setDvipendtime(String dvipendtime) {
            this.dvipendtime = dvipendtime;
        }

        public void setDvipstart(Object dvipstart) {
            this.dvipstart = dvipstart;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImemstatus(int imemstatus) {
            this.imemstatus = imemstatus;
        }

        public void setMemvipname(String memvipname) {
            this.memvipname = memvipname;
        }

        public void setRoletype(String roletype) {
            this.roletype = roletype;
        }

        public void setSheadimg(Object sheadimg) {
            this.sheadimg = sheadimg;
        }

        public void setSmobile(String smobile) {
            this.smobile = smobile;
        }

        public void setSpassword(String spassword) {
            this.spassword = spassword;
        }

        public void setSprovince(Object sprovince) {
            this.sprovince = sprovince;
        }

        public void setSrecsmobile(Object srecsmobile) {
            this.srecsmobile = srecsmobile;
        }

        public void setSregisterequip(String sregisterequip) {
            this.sregisterequip = sregisterequip;
        }

        public void setSremark1(Object sremark1) {
            this.sremark1 = sremark1;
        }

        public void setSusername(String susername) {
            this.susername = susername;
        }
    }
}
