/*
 * Holds a String status and a list of Mp4listBean entries, each with six String fields behind
 * getters and setters. This Mp4listBean is a separate class from HomeTotalBean's nested one used
 * in SexFJudicatureBean, so entries of one cannot go into lists of the other even if their fields
 * match.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 视频搜索列表数据
 */

public class VideoListBean {

    private String status;
    private List<Mp4listBean> mp4list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Mp4listBean> getMp4list() {
        return mp4list;
    }

    public void setMp4list(List<Mp4listBean> mp4list) {
        this.mp4list = mp4list;
    }

    /**
     * Static nested, so it is created directly as new VideoListBean.Mp4listBean() without an outer
     * instance.
     */
    public static class Mp4listBean {

        /**
         * All six values are Strings, so any numeric use needs Integer.parseInt or similar, which
         * throws on null or non-numeric text.
         */
        private String svideolength;
        private String slinkaddress;
        private String svideocover;
        private String id;
        private String spreviewtimes;
        private String sname;

        public String getSvideolength() {
            return svideolength;
        }

        public void setSvideolength(String svideolength) {
            this.svideolength = svideolength;
        }

        public String getSlinkaddress() {
            return slinkaddress;
        }

        public void setSlinkaddress(String slinkaddress) {
            this.slinkaddress = slinkaddress;
        }

        public String getSvideocover() {
            return svideocover;
        }

        public void setSvideocover(String svideocover) {
            this.svideocover = svideocover;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpreviewtimes() {
            return spreviewtimes;
        }

        public void setSpreviewtimes(String spreviewtimes) {
            this.spreviewtimes = spreviewtimes;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }
}
