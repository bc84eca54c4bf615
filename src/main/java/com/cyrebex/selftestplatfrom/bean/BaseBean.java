/*
 * Carries a String status and an error message as public fields in a Serializable object.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;

/**
 * <p>
 * 网络返回的基类
 *
 */
public class BaseBean implements Serializable {

    public String status;
    // 回传的错误信息
    public String errorMsg;

}
