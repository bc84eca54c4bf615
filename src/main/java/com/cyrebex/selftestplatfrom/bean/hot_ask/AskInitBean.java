/*
 * Pairs a status string with one member record of five String fields; every getter returns the
 * stored value as is and every setter overwrites it, with null for anything never set.
 */
package com.cyrebex.selftestplatfrom.bean.hot_ask;

public class AskInitBean {

    private String status;
    /**
     * A single nested record, not a list; null until setMember, so getMember().getSage() throws
     * NullPointerException on a bean that was never filled.
     */
    private MemberBean member;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Static nested class; scityid and scityname, and soccupationid and soccupation, are each set
     * independently, so nothing here keeps an id matched to its name.
     */
    public static class MemberBean {

        private String sage;
        private String scityid;
        private String scityname;
        private String soccupation;
        private String soccupationid;

        public String getSage() {
            return sage;
        }

        public void setSage(String sage) {
            this.sage = sage;
        }

        public String getScityid() {
            return scityid;
        }

        public void setScityid(String scityid) {
            this.scityid = scityid;
        }

        public String getScityname() {
            return scityname;
        }

        public void setScityname(String scityname) {
            this.scityname = scityname;
        }

        public String getSoccupation() {
            return soccupation;
        }

        public void setSoccupation(String soccupation) {
            this.soccupation = soccupation;
        }

        public String getSoccupationid() {
            return soccupationid;
        }

        public void setSoccupationid(String soccupationid) {
            this.soccupationid = soccupationid;
        }
    }
}
