/*
 * Holds a status string, one SuresecondBean object and a list of DevicesBean records. The
 * accessors store and return references unchanged, and every field stays null until its setter
 * runs.
 */
package com.cyrebex.selftestplatfrom.bean.project_classify;

import java.util.List;

public class ProjectSmallClassBean {

    private SuresecondBean suresecond;
    private String status;
    /**
     * Null until setDevices runs; the getter hands back the stored list itself, so edits made
     * through it reach this bean.
     */
    private List<DevicesBean> devices;

    public SuresecondBean getSuresecond() {
        return suresecond;
    }

    public String getStatus() {
        return status;
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setSuresecond(SuresecondBean suresecond) {
        this.suresecond = suresecond;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    /**
     * Shares id, ssicktypename and simgpath with ProjectBigClassBean.MancureBean but has no nested
     * list, and adds cexperience and cilldesc. Each value is a plain String with no checks.
     */
    public static class SuresecondBean {
        private String id;
        private String simgpath;
        private String cexperience;
        private String ssicktypename;
        private String cilldesc;

        public String getId() {
            return id;
        }

        public String getSimgpath() {
            return simgpath;
        }

        public String getCexperience() {
            return cexperience;
        }

        public String getSsicktypename() {
            return ssicktypename;
        }

        public String getCilldesc() {
            return cilldesc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSimgpath(String simgpath) {
            this.simgpath = simgpath;
        }

        public void setCexperience(String cexperience) {
            this.cexperience = cexperience;
        }

        public void setSsicktypename(String ssicktypename) {
            this.ssicktypename = ssicktypename;
        }

        public void setCilldesc(String cilldesc) {
            this.cilldesc = cilldesc;
        }
    }

    /**
     * Declared as its own nested class, so it cannot be swapped for the device class of
     * ProjectBigClassBean even though the fields are identical; converting between them means
     * copying each field.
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
