/*
 * Holds an order summary: money totals and postage as doubles, status as an int, a success string,
 * and address, goods and coupon data, behind plain getters and setters. No method adds or checks
 * amounts, so every total stays exactly as assigned.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class OrderRequest {

    /**
     * 成功
     */
    private String success;
    /**
     * 快递费
     */
    private double postage;
    /**
     * 原始总金额
     */
    private double sytotalmoney;
    /**
     * 状态
     */
    private int status;
    /**
     * 累计总金额
     */
    private double totalmoney;
    /**
     * 总运费
     */
    private double ypostage;
    /**
     * 实付款
     */
    private double totalpaymoney;
    /**
     * 商品名称及数量
     * */
    private String    commoditynames;
    /**
     * Reference fields start null. Getters return the stored object itself, so list changes made
     * through getCoupons or getCommoditylist alter this bean.
     */
    private AddressRequest address;
    private List<GoodsRequest.CommoditylistBean> commoditylist;
    private List<CouponsRequest> coupons;
    /**
     * yhprice, config, id and errorMsg are public with no getter or setter, so code that copies
     * this bean through its accessors misses them.
     */
    public double yhprice;
    public CouponsRequest config;

    public String id;

    public String errorMsg;

    public AddressRequest getAddress() {
        return address;
    }

    public List<GoodsRequest.CommoditylistBean> getCommoditylist() {
        return commoditylist;
    }

    public String getCommoditynames() {
        return commoditynames;
    }

    public List<CouponsRequest> getCoupons() {
        return coupons;
    }

    public double getPostage() {
        return postage;
    }

    public int getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public double getSytotalmoney() {
        return sytotalmoney;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public double getTotalpaymoney() {
        return totalpaymoney;
    }

    public double getYpostage() {
        return ypostage;
    }

    public void setAddress(AddressRequest address) {
        this.address = address;
    }

    public void setCommoditylist(List<GoodsRequest.CommoditylistBean> commoditylist) {
        this.commoditylist = commoditylist;
    }

    public void setCommoditynames(String commoditynames) {
        this.commoditynames = commoditynames;
    }

    public void setCoupons(List<CouponsRequest> coupons) {
        this.coupons = coupons;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setSytotalmoney(double sytotalmoney) {
        this.sytotalmoney = sytotalmoney;
    }

    /**
     * Setting totalmoney leaves sytotalmoney and totalpaymoney unchanged, so callers must keep the
     * three consistent themselves.
     */
    public void setTotalmoney(double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public void setTotalpaymoney(double totalpaymoney) {
        this.totalpaymoney = totalpaymoney;
    }

    public void setYpostage(double ypostage) {
        this.ypostage = ypostage;
    }

}
