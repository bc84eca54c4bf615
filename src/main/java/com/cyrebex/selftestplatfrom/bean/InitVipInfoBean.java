/*
 * Holds a String status and one VipInfosBean record of ten fields. Accessors store and return
 * fields unchanged. imemberday is the only int; every other value is text.
 */
package com.cyrebex.selftestplatfrom.bean;

public class InitVipInfoBean {

    /**
     * A String here, while HomeTotalBean and HosProjectListBean keep status as an int, so code
     * that handles several of these responses cannot check status the same way across them.
     */
    private String status;
    private VipInfosBean vipInfos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VipInfosBean getVipInfos() {
        return vipInfos;
    }

    public void setVipInfos(VipInfosBean vipInfos) {
        this.vipInfos = vipInfos;
    }

    public static class VipInfosBean {

        private String bisOpen;
        /**
         * Start and end times are text, so ordering them or checking whether a moment falls
         * between them needs parsing with a known pattern.
         */
        private String dEndtime;
        private String dOperateDate;
        private String sOperatorName;
        private String id;
        private String dStarttime;
        private String fPrice;
        /**
         * The only numeric field. It reads 0 when never set, which cannot be told apart from a set
         * value of 0.
         */
        private int imemberday;
        private String sVipAdvatageDesc;
        private String sVipName;

        public String getBisOpen() {
            return bisOpen;
        }

        public void setBisOpen(String bisOpen) {
            this.bisOpen = bisOpen;
        }

        /**
         * Accessor names capitalise the letter after the prefix; for example, field dEndtime is
         * reached through getDEndtime and setDEndtime.
         */
        public String getDEndtime() {
            return dEndtime;
        }

        public void setDEndtime(String dEndtime) {
            this.dEndtime = dEndtime;
        }

        public String getDOperateDate() {
            return dOperateDate;
        }

        public void setDOperateDate(String dOperateDate) {
            this.dOperateDate = dOperateDate;
        }

        public String getSOperatorName() {
            return sOperatorName;
        }

        public void setSOperatorName(String sOperatorName) {
            this.sOperatorName = sOperatorName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDStarttime() {
            return dStarttime;
        }

        public void setDStarttime(String dStarttime) {
            this.dStarttime = dStarttime;
        }

        public String getFPrice() {
            return fPrice;
        }

        public void setFPrice(String fPrice) {
            this.fPrice = fPrice;
        }

        public int getImemberday() {
            return imemberday;
        }

        public void setImemberday(int imemberday) {
            this.imemberday = imemberday;
        }

        public String getSVipAdvatageDesc() {
            return sVipAdvatageDesc;
        }

        public void setSVipAdvatageDesc(String sVipAdvatageDesc) {
            this.sVipAdvatageDesc = sVipAdvatageDesc;
        }

        public String getSVipName() {
            return sVipName;
        }

        public void setSVipName(String sVipName) {
            this.sVipName = sVipName;
        }
    }
}
