/*
 * A serializable address record with public fields, set through one of three constructors: all
 * nine values, only the five region values, or none.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressBean implements Serializable {
    public String id;
    /**
     * 省ID
     */
    public String provinceId;
    /**
     * 省
     */
    public String provinceName;
    /**
     * 区号
     */
    public String cityId;
    /**
     * 区市
     */
    public String cityName;
    /**
     * 区
     */
    public String area;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 用户手机号
     */
    public String userPhone;
    public String address;

    public AddressBean(String id, String provinceId, String provinceName, String cityId, String cityName, String area, String userName, String userPhone, String address) {
        this.id = id;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.area = area;
        this.userName = userName;
        this.userPhone = userPhone;
        this.address = address;
    }

    /**
     * Leaves id, userName, userPhone and address null, so code that reads those after this
     * constructor must handle null.
     */
    public AddressBean(String provinceId, String provinceName, String cityId, String cityName, String area) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.area = area;
    }

    /**
     * Leaves every field null; because the fields are public, callers fill them directly.
     */
    public AddressBean() {
    }
}
