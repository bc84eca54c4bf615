/*
 * Holds one banner entry in four public String fields, with no accessors, defaults or logic.
 */
package com.cyrebex.selftestplatfrom.bean;

/**
 * bannerBean 类型
 */

public class BannerBean {

    public String imgAddress;

    public String url;


    /**
     * 标题
     */
    public String title;

    /**
     * 详情
     */
    public String richText;
}
