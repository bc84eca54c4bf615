/*
 * Holds an equipment list response as a status string and a list of DevicesBean entries. Five of
 * the entry fields are private behind getters and setters, while sinstrumentdesc is a public field
 * that is read and written directly.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MedicalEquipmentBean {

    private String status;
    private List<DevicesBean> devices;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself. It is null until setDevices runs.
     */
    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    /**
     * One device entry, with every value held as a String.
     */
    public static class DevicesBean {

        private String id;
        private String schartdepartfile;
        private String sequipname;
        private String sinstrumentspecial;
        private String sproducefamily;
        /**
         * Public with no getter or setter, unlike the other five fields, so it is reached only by
         * direct field access.
         */
        public  String sinstrumentdesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchartdepartfile() {
            return schartdepartfile;
        }

        public void setSchartdepartfile(String schartdepartfile) {
            this.schartdepartfile = schartdepartfile;
        }

        public String getSequipname() {
            return sequipname;
        }

        public void setSequipname(String sequipname) {
            this.sequipname = sequipname;
        }

        public String getSinstrumentspecial() {
            return sinstrumentspecial;
        }

        public void setSinstrumentspecial(String sinstrumentspecial) {
            this.sinstrumentspecial = sinstrumentspecial;
        }

        public String getSproducefamily() {
            return sproducefamily;
        }

        public void setSproducefamily(String sproducefamily) {
            this.sproducefamily = sproducefamily;
        }
    }
}
