/*
 * Serves both as one coupon record and as a wrapper that carries status, errorMsg and a
 * myCouponPage list of further MyCouponBean objects, so one class covers both the item and the
 * list response. It implements Serializable, and every field is a String, an int or an ArrayList
 * of this same type, all of which Java can serialize.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCouponBean implements Serializable{

    private String deffdate;
    private String dexpdate;
    private String id;
    private String srange;
    private String sprojectid;
    private String sprojectname;
    private String sprojectprice;
    private String scouponno;
    private String sflowremark;
    private String sdepartfile;

    /**
     * Public with no accessors, unlike the private coupon fields above it.
     */
    public String istatus;

    public String getDeffdate() {
        return deffdate;
    }

    public void setDeffdate(String deffdate) {
        this.deffdate = deffdate;
    }

    public String getDexpdate() {
        return dexpdate;
    }

    public void setDexpdate(String dexpdate) {
        this.dexpdate = dexpdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrange() {
        return srange;
    }

    public void setSrange(String srange) {
        this.srange = srange;
    }

    public String getSprojectid() {
        return sprojectid;
    }

    public void setSprojectid(String sprojectid) {
        this.sprojectid = sprojectid;
    }

    public String getSprojectname() {
        return sprojectname;
    }

    public void setSprojectname(String sprojectname) {
        this.sprojectname = sprojectname;
    }

    public String getSprojectprice() {
        return sprojectprice;
    }

    public void setSprojectprice(String sprojectprice) {
        this.sprojectprice = sprojectprice;
    }

    public String getScouponno() {
        return scouponno;
    }

    public void setScouponno(String scouponno) {
        this.scouponno = scouponno;
    }

    public String getSflowremark() {
        return sflowremark;
    }

    public void setSflowremark(String sflowremark) {
        this.sflowremark = sflowremark;
    }

    public String getSdepartfile() {
        return sdepartfile;
    }

    public void setSdepartfile(String sdepartfile) {
        this.sdepartfile = sdepartfile;
    }

    /**
     * An int, so it is 0 when never assigned.
     */
    public int status ;
    public String errorMsg ;
    /**
     * Items reuse this class, so each item also carries its own status, errorMsg and myCouponPage
     * fields. These stay at 0 or null unless assigned.
     */
    public ArrayList<MyCouponBean> myCouponPage ;


}
