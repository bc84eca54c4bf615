/*
 * Holds a status string and four lists: AdvertiselistBean entries, commodity entries reused from
 * GoodsRequest, MfzqBean entries and TypelistBean entries. Each private field has one setter and
 * one getter that store and return the same reference, with no checks or other logic.
 * AdvertiselistBean and MfzqBean declare the same five fields and methods but are separate types,
 * so one cannot be used where the other is expected.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 商品详情数据
 */

public class StoreRequest {
    /**
     * A String here, not an int as in StoreBean, so callers compare it with equals rather than ==,
     * and must guard against null first.
     */
    private String status;
    private List<AdvertiselistBean> advertiselist;
    /**
     * Uses the same GoodsRequest.CommoditylistBean type as ShoppingRequest's cart, so entries can
     * move between the two without conversion.
     */
    private List<GoodsRequest.CommoditylistBean> commoditylist;
    private List<MfzqBean> mfzq;
    private List<TypelistBean> typelist;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list object itself, so later changes made through either reference are
     * visible to both.
     */
    public void setAdvertiselist(List<AdvertiselistBean> advertiselist) {
        this.advertiselist = advertiselist;
    }

    public void setCommoditylist(List<GoodsRequest.CommoditylistBean> commoditylist) {
        this.commoditylist = commoditylist;
    }

    public void setMfzq(List<MfzqBean> mfzq) {
        this.mfzq = mfzq;
    }

    public void setTypelist(List<TypelistBean> typelist) {
        this.typelist = typelist;
    }

    public String getStatus() {
        return status;
    }

    public List<AdvertiselistBean> getAdvertiselist() {
        return advertiselist;
    }

    public List<GoodsRequest.CommoditylistBean> getCommoditylist() {
        return commoditylist;
    }

    public List<MfzqBean> getMfzq() {
        return mfzq;
    }

    public List<TypelistBean> getTypelist() {
        return typelist;
    }

    /**
     * Five fields set and read one to one; sort is the only primitive and defaults to 0, while the
     * strings default to null.
     */
    public static class AdvertiselistBean {

        private String address;
        private String scontent;
        /**
         * An int, so an entry never given a value reads as 0, the same as one explicitly set to 0,
         * and the two cannot be told apart.
         */
        private int sort;
        private String title;
        private String href;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getAddress() {
            return address;
        }

        public String getScontent() {
            return scontent;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getHref() {
            return href;
        }
    }

    /**
     * Field for field the same as AdvertiselistBean, yet a distinct class, so code handling both
     * needs separate paths or a copy step between them.
     */
    public static class MfzqBean {

        private String address;
        private String scontent;
        private int sort;
        private String title;
        private String href;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getAddress() {
            return address;
        }

        public String getScontent() {
            return scontent;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getHref() {
            return href;
        }
    }

    /**
     * Fourteen String fields, each with one getter and one setter and no logic.
     */
    public static class TypelistBean {

        private String id;
        /**
         * Like bisparent and bisview, held as text rather than boolean, so any test on it is a
         * string comparison that must guard against null.
         */
        private String bisleaf;
        private String sremark;
        private String smenulevel;
        private String bsickimg;
        private String sparentid;
        private String dadddate;
        private String isort;
        /**
         * A single String, unlike the outer class's typelist, which is a list of TypelistBean;
         * both have accessors named getTypelist and setTypelist, so check which object is in hand.
         */
        private String typelist;
        private String bisparent;
        private String soperatorname;
        private String stypename;
        private String bisview;

        /**
         * Declared before its field, which sits after these two methods; declaration order has no
         * effect on how Java resolves the field.
         */
        public String getBsickeightimg() {
            return bsickeightimg;
        }

        public void setBsickeightimg(String bsickeightimg) {
            this.bsickeightimg = bsickeightimg;
        }

        private String bsickeightimg;

        public void setId(String id) {
            this.id = id;
        }

        public void setBisleaf(String bisleaf) {
            this.bisleaf = bisleaf;
        }

        public void setSremark(String sremark) {
            this.sremark = sremark;
        }

        public void setSmenulevel(String smenulevel) {
            this.smenulevel = smenulevel;
        }

        public void setBsickimg(String bsickimg) {
            this.bsickimg = bsickimg;
        }

        public void setSparentid(String sparentid) {
            this.sparentid = sparentid;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public void setIsort(String isort) {
            this.isort = isort;
        }

        public void setTypelist(String typelist) {
            this.typelist = typelist;
        }

        public void setBisparent(String bisparent) {
            this.bisparent = bisparent;
        }

        public void setSoperatorname(String soperatorname) {
            this.soperatorname = soperatorname;
        }

        public void setStypename(String stypename) {
            this.stypename = stypename;
        }

        public void setBisview(String bisview) {
            this.bisview = bisview;
        }

        public String getId() {
            return id;
        }

        public String getBisleaf() {
            return bisleaf;
        }

        public String getSremark() {
            return sremark;
        }

        public String getSmenulevel() {
            return smenulevel;
        }

        public String getBsickimg() {
            return bsickimg;
        }

        public String getSparentid() {
            return sparentid;
        }

        public String getDadddate() {
            return dadddate;
        }

        public String getIsort() {
            return isort;
        }

        public String getTypelist() {
            return typelist;
        }

        public String getBisparent() {
            return bisparent;
        }

        public String getSoperatorname() {
            return soperatorname;
        }

        public String getStypename() {
            return stypename;
        }

        public String getBisview() {
            return bisview;
        }
    }
}
