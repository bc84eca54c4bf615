/*
 * Wraps a payload of type T with an int status and an error message; clone is shallow, so the copy
 * shares the same data object.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;

/**
 * <p>
 * 网络返回的基类
 *
 */
public class BaseNetworkBean<T> implements Serializable, Cloneable {
    // errorMsg  返回的 错误的信息内容
    public int status;
    public String errorMsg;

    public T data;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
