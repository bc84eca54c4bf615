/*
 * Holds a status number, a fxresult string and an error message in public fields, with no methods.
 */
package com.cyrebex.selftestplatfrom.bean;

/**
 * 分享图片实体类
 */
public class ShareImgBean {

    public int status;
    public String fxresult;
    public String errorMsg;

}
