/*
 * Holds a device detail response in three parts: a status string, one DeviceBean and a list of
 * VideosBean entries. The outer class only stores and returns these references, so device may be
 * null, and videos may be null or empty, whatever the status says. Each nested class is a set of
 * fields behind plain getters and setters with no validation.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MedicalDeviceDetailBean {

    private String status;
    /**
     * A single object, not a list. getDevice returns the same instance that was set, so edits made
     * through it change this bean.
     */
    private DeviceBean device;
    /**
     * Independent of device: a response can carry videos with no device set, and the other way
     * round.
     */
    private List<VideosBean> videos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    /**
     * Returns the stored list reference. It stays null until setVideos is called.
     */
    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * Device description. Most fields are strings, but icuretimes and sfeestandard are typed
     * Object, so their run-time type is whatever was stored, and callers need a check or cast
     * before using them.
     */
    public static class DeviceBean {

        private String bequipabout;
        /**
         * Object-typed. It may hold null or any type, and getIcuretimes returns it unchanged.
         */
        private Object icuretimes;
        private String id;
        private String sdepartfile;
        private String sdevicebrand;
        private String sequipname;
        /**
         * Object-typed like icuretimes. No conversion to text or number happens in this class.
         */
        private Object sfeestandard;
        private String smodel;
        private String sproduceaddress;
        private String sproductdes;
        private String sregidno;
        private String stryrange;

        public String getBequipabout() {
            return bequipabout;
        }

        public void setBequipabout(String bequipabout) {
            this.bequipabout = bequipabout;
        }

        public Object getIcuretimes() {
            return icuretimes;
        }

        public void setIcuretimes(Object icuretimes) {
            this.icuretimes = icuretimes;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSdepartfile() {
            return sdepartfile;
        }

        public void setSdepartfile(String sdepartfile) {
            this.sdepartfile = sdepartfile;
        }

        public String getSdevicebrand() {
            return sdevicebrand;
        }

        public void setSdevicebrand(String sdevicebrand) {
            this.sdevicebrand = sdevicebrand;
        }

        public String getSequipname() {
            return sequipname;
        }

        public void setSequipname(String sequipname) {
            this.sequipname = sequipname;
        }

        public Object getSfeestandard() {
            return sfeestandard;
        }

        public void setSfeestandard(Object sfeestandard) {
            this.sfeestandard = sfeestandard;
        }

        public String getSmodel() {
            return smodel;
        }

        public void setSmodel(String smodel) {
            this.smodel = smodel;
        }

        public String getSproduceaddress() {
            return sproduceaddress;
        }

        public void setSproduceaddress(String sproduceaddress) {
            this.sproduceaddress = sproduceaddress;
        }

        public String getSproductdes() {
            return sproductdes;
        }

        public void setSproductdes(String sproductdes) {
            this.sproductdes = sproductdes;
        }

        public String getSregidno() {
            return sregidno;
        }

        public void setSregidno(String sregidno) {
            this.sregidno = sregidno;
        }

        public String getStryrange() {
            return stryrange;
        }

        public void setStryrange(String stryrange) {
            this.stryrange = stryrange;
        }
    }

    /**
     * One video entry. All five values are strings, and nothing here checks that slinkaddress,
     * smp4filepath or svideocover are non-empty or well formed.
     */
    public static class VideosBean {

        private String id;
        private String slinkaddress;
        private String smp4filepath;
        private String sname;
        private String svideocover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSlinkaddress() {
            return slinkaddress;
        }

        public void setSlinkaddress(String slinkaddress) {
            this.slinkaddress = slinkaddress;
        }

        public String getSmp4filepath() {
            return smp4filepath;
        }

        public void setSmp4filepath(String smp4filepath) {
            this.smp4filepath = smp4filepath;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getSvideocover() {
            return svideocover;
        }

        public void setSvideocover(String svideocover) {
            this.svideocover = svideocover;
        }
    }
}
