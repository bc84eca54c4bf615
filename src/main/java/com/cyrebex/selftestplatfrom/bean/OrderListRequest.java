/*
 * Holds a page of order records: an int status and a list of MyBuyOrderPageBean, plus a public
 * errorMsg and a single myBuyOrderInfo record. Each record mixes private fields behind getters and
 * setters with public fields read directly, and no field is derived from another.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class OrderListRequest{

    private int status;
    private List<MyBuyOrderPageBean> myBuyOrderPage;
    /**
     * errorMsg and myBuyOrderInfo are public with no accessors, so code that works only through
     * getters and setters never sees them.
     */
    public String errorMsg;
    public MyBuyOrderPageBean myBuyOrderInfo;

    public int getStatus() {
        return status;
    }

    public List<MyBuyOrderPageBean> getMyBuyOrderPage() {
        return myBuyOrderPage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMyBuyOrderPage(List<MyBuyOrderPageBean> myBuyOrderPage) {
        this.myBuyOrderPage = myBuyOrderPage;
    }

    /**
     * A static nested record, so it can be created without an outer OrderListRequest.
     */
    public static class MyBuyOrderPageBean {
        /**
         * scouponremark, splatremark, totalprice, ffreecommodity, commoditycoupon and config are
         * public and have no accessors, unlike the private fields that follow.
         */
        public String scouponremark;
        public String splatremark;

        private AddressRequest addressbean;
        /**
         * One private modifier covers all three doubles. Each defaults to 0.0 when unset, which
         * cannot be told apart from a real zero.
         */
        private double fprice,ftransportprice,jfreetransport;
        /**
         * totalprice is not computed from fprice and ftransportprice; it holds only whatever was
         * assigned.
         */
        public double totalprice,ffreecommodity;
        /**
         * Both fields are typed Object, so callers check the runtime type before casting.
         */
        private Object scommoditycouponid,
                sorderaddressid;
        private String dadddate,
                        id,
                        istatus,
                        sorderno;
        private List<GoodsRequest.CommoditylistBean> commoditylist;
        /**
         * Both fields share one public modifier and the type CouponsRequest; each stays null until
         * assigned.
         */
        public CouponsRequest commoditycoupon,config;

        public AddressRequest getAddressbean() {
            return addressbean;
        }

        public double getFprice() {
            return fprice;
        }

        public double getFtransportprice() {
            return ftransportprice;
        }

        public double getJfreetransport() {
            return jfreetransport;
        }

        public Object getScommoditycouponid() {
            return scommoditycouponid;
        }

        public Object getSorderaddressid() {
            return sorderaddressid;
        }

        public String getDadddate() {
            return dadddate;
        }

        public String getId() {
            return id;
        }

        public String getIstatus() {
            return istatus;
        }

        public String getSorderno() {
            return sorderno;
        }

        public void setAddressbean(AddressRequest addressbean) {
            this.addressbean = addressbean;
        }

        public void setFprice(double fprice) {
            this.fprice = fprice;
        }

        public void setFtransportprice(double ftransportprice) {
            this.ftransportprice = ftransportprice;
        }

        public void setJfreetransport(double jfreetransport) {
            this.jfreetransport = jfreetransport;
        }

        public void setScommoditycouponid(Object scommoditycouponid) {
            this.scommoditycouponid = scommoditycouponid;
        }

        public void setSorderaddressid(Object sorderaddressid) {
            this.sorderaddressid = sorderaddressid;
        }

        public void setDadddate(String dadddate) {
            this.dadddate = dadddate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIstatus(String istatus) {
            this.istatus = istatus;
        }

        public void setSorderno(String sorderno) {
            this.sorderno = sorderno;
        }

        public List<GoodsRequest.CommoditylistBean> getCommoditylist() {
            return commoditylist;
        }

        public void setCommoditylist(List<GoodsRequest.CommoditylistBean> commoditylist) {
            this.commoditylist = commoditylist;
        }
    }
}
