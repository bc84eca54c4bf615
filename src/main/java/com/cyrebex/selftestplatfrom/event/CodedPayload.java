/*
 * Wraps any event data with an int code, so one event class can carry many kinds of messages and
 * subscribers branch on the code.
 */
package com.cyrebex.selftestplatfrom.event;

/**
 * Eventbus 统一使用这个，通过code区分发送的数据
 */
public class CodedPayload<T> {

    private int code;
    private T payload;

    /**
     * Leaves payload null, for events where the code alone is the message.
     */
    public CodedPayload(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getPayload() {
        return payload;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public CodedPayload(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }

}
