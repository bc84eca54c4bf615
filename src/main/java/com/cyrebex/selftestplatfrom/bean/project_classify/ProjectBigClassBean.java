/*
 * Groups one response: a status string, a single MancureBean object and two lists, one of Mp4sBean
 * records and one of DevicesBean records. Every nested type is a plain holder whose setters store
 * the given reference and whose getters return it unchanged, so editing a returned list edits the
 * bean itself. Fields start as null and no getter substitutes an empty list or string, so callers
 * must check before iterating or comparing.
 */
package com.cyrebex.selftestplatfrom.bean.project_classify;

import java.util.List;

public class ProjectBigClassBean {

    /**
     * A single object, unlike MoreProjectSelectBean, whose similar field holds a list of entries.
     */
    private MancureBean mancure;
    /**
     * Kept as text with no parsing here; it may be null, so a constant-first equals avoids a
     * NullPointerException.
     */
    private String status;
    /**
     * Null until setMp4s runs, so callers must treat a missing list and an empty list as separate
     * cases.
     */
    private List<Mp4sBean> mp4s;
    private List<DevicesBean> devices;

    public MancureBean getMancure() {
        return mancure;
    }

    public List<Mp4sBean> getMp4s() {
        return mp4s;
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public String getStatus() {
        return status;
    }

    public void setMancure(MancureBean mancure) {
        this.mancure = mancure;
    }

    public void setMp4s(List<Mp4sBean> mp4s) {
        this.mp4s = mp4s;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Carries the same id, ssicktypename and second-level list as an entry of
     * MoreProjectSelectBean, plus six c-prefixed text fields and the simgpath and sindeximgpath
     * strings, all stored without checks.
     */
    public static class MancureBean {

        private String canalyze;
        private String canswer;
        private String ccheckup;
        private String chealthprotection;
        private String csickdes;
        private String csuccess;
        private String id;
        private String simgpath;
        private String sindeximgpath;
        private String ssicktypename;
        /**
         * Nested list of SecondlistBean; like the outer lists, it is returned as the same object,
         * not a copy.
         */
        private List<SecondlistBean> secondlist;

        public String getCanalyze() {
            return canalyze;
        }

        public String getCanswer() {
            return canswer;
        }

        public String getCcheckup() {
            return ccheckup;
        }

        public String getChealthprotection() {
            return chealthprotection;
        }

        public String getCsickdes() {
            return csickdes;
        }

        public String getCsuccess() {
            return csuccess;
        }

        public String getId() {
            return id;
        }

        public String getSimgpath() {
            return simgpath;
        }

        public String getSindeximgpath() {
            return sindeximgpath;
        }

        public String getSsicktypename() {
            return ssicktypename;
        }

        public List<SecondlistBean> getSecondlist() {
            return secondlist;
        }

        public void setCanalyze(String canalyze) {
            this.canalyze = canalyze;
        }

        public void setCanswer(String canswer) {
            this.canswer = canswer;
        }

        public void setCcheckup(String ccheckup) {
            this.ccheckup = ccheckup;
        }

        public void setChealthprotection(String chealthprotection) {
            this.chealthprotection = chealthprotection;
        }

        public void setCsickdes(String csickdes) {
            this.csickdes = csickdes;
        }

        public void setCsuccess(String csuccess) {
            this.csuccess = csuccess;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSimgpath(String simgpath) {
            this.simgpath = simgpath;
        }

        public void setSindeximgpath(String sindeximgpath) {
            this.sindeximgpath = sindeximgpath;
        }

        public void setSsicktypename(String ssicktypename) {
            this.ssicktypename = ssicktypename;
        }

        public void setSecondlist(List<SecondlistBean> secondlist) {
            this.secondlist = secondlist;
        }

        /**
         * Has the same two fields as MoreProjectSelectBean.MancuresBean.SecondlistBean but is a
         * separate class, so an object of one cannot be used where the other is expected without
         * copying the fields across.
         */
        public static class SecondlistBean {

            private String id;
            private String ssicktypename;

            public String getId() {
                return id;
            }

            public String getSsicktypename() {
                return ssicktypename;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSsicktypename(String ssicktypename) {
                this.ssicktypename = ssicktypename;
            }
        }
    }

    /**
     * Six fields, all String with no validation, so any value used as a number must be parsed by
     * the caller, which also has to handle null or non-numeric text.
     */
    public static class Mp4sBean {

        private String id;
        private String slinkaddress;
        private String sname;
        private String spreviewtimes;
        private String svideocover;
        private String svideolength;

        public String getId() {
            return id;
        }

        public String getSlinkaddress() {
            return slinkaddress;
        }

        public String getSname() {
            return sname;
        }

        public String getSpreviewtimes() {
            return spreviewtimes;
        }

        public String getSvideocover() {
            return svideocover;
        }

        public String getSvideolength() {
            return svideolength;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSlinkaddress(String slinkaddress) {
            this.slinkaddress = slinkaddress;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setSpreviewtimes(String spreviewtimes) {
            this.spreviewtimes = spreviewtimes;
        }

        public void setSvideocover(String svideocover) {
            this.svideocover = svideocover;
        }

        public void setSvideolength(String svideolength) {
            this.svideolength = svideolength;
        }
    }

    /**
     * Matches ProjectSmallClassBean.DevicesBean field for field yet is a distinct type, so code
     * handling devices from both responses needs either two paths or a copy step between them.
     */
    public static class DevicesBean {

        private String id;
        private String sdepartfile;
        private String sequipname;

        public String getId() {
            return id;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public String getSequipname() {
            return sequipname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public void setSequipname(String sequipname) {
            this.sequipname = sequipname;
        }
    }
}
