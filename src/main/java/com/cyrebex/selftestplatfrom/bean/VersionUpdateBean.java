/*
 * Holds eight String values with a getter and setter each and no logic. Every value, including
 * force_update and is_closed, is text rather than boolean, so callers compare strings and should
 * guard against null.
 */
package com.cyrebex.selftestplatfrom.bean;

public class VersionUpdateBean {

    private String android;
    private String downloadurl;
    private String ios;
    private String update_content;
    private String bnavigation;
    private String status;
    private String force_update;


    /**
     * The accessor keeps the underscore name, so under JavaBeans naming the property is is_closed,
     * not isClosed; force_update and update_content follow the same pattern.
     */
    public String getIs_closed() {
        return is_closed;
    }

    public void setIs_closed(String is_closed) {
        this.is_closed = is_closed;
    }

    private String is_closed;

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public String getBnavigation() {
        return bnavigation;
    }

    public void setBnavigation(String bnavigation) {
        this.bnavigation = bnavigation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
