/*
 * Checked base exception for the platform that stores only a message.
 */
package com.cyrebex.selftestplatfrom.exception;

/**
 * 自测平台的异常基础类
 */
public class SelfTestException extends Exception {
    public SelfTestException(String error) {
        super(error);
    }
}
