package com.cyrebex.selftestplatfrom.bean;

/**
 * The response to creating a commodity order: an int status, the error text and the new order's id.
 */
public class OrderIdRequest {

    public int status;

    public String errorMsg;

    /**
     * The value is null if the reply has no orderid.
     */
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
