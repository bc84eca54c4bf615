/*
 * A mutable request object of twelve private fields, each with a plain getter and setter and no
 * validation or conversion. Eleven fields are Strings; soperatorname is an Object, so any value
 * assigned to it is kept as is.
 */
package com.cyrebex.selftestplatfrom.bean;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and has to be set
 * one by one before the object is used.
 */
public class AddressRequest {

    private String bisdelete;
    private String doperatedate;
    private String id;
    private String saddress;
    private String scityid;
    private String scityname;
    private String smemberid;
    private String smobile;
    private String sname;
    /**
     * Reading soperatorname needs an instanceof check or a cast, and calling toString on it throws
     * NullPointerException while it is still null.
     */
    private Object soperatorname;
    private String sprovinceid;
    private String sprovincename;

    public String getBisdelete() {
        return bisdelete;
    }

    /**
     * Setters store the given value unchanged, including null or empty text; no length or format
     * is checked for any field.
     */
    public void setBisdelete(String bisdelete) {
        this.bisdelete = bisdelete;
    }

    public String getDoperatedate() {
        return doperatedate;
    }

    public void setDoperatedate(String doperatedate) {
        this.doperatedate = doperatedate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSaddress() {
        return saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public String getScityid() {
        return scityid;
    }

    public void setScityid(String scityid) {
        this.scityid = scityid;
    }

    public String getScityname() {
        return scityname;
    }

    public void setScityname(String scityname) {
        this.scityname = scityname;
    }

    public String getSmemberid() {
        return smemberid;
    }

    public void setSmemberid(String smemberid) {
        this.smemberid = smemberid;
    }

    public String getSmobile() {
        return smobile;
    }

    public void setSmobile(String smobile) {
        this.smobile = smobile;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public Object getSoperatorname() {
        return soperatorname;
    }

    public void setSoperatorname(Object soperatorname) {
        this.soperatorname = soperatorname;
    }

    public String getSprovinceid() {
        return sprovinceid;
    }

    public void setSprovinceid(String sprovinceid) {
        this.sprovinceid = sprovinceid;
    }

    public String getSprovincename() {
        return sprovincename;
    }

    public void setSprovincename(String sprovincename) {
        this.sprovincename = sprovincename;
    }
}
