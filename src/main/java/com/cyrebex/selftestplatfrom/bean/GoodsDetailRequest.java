package com.cyrebex.selftestplatfrom.bean;

/**
 * The commodity detail response: an int status, the error text and the one commodity.
 */
public class GoodsDetailRequest {

    /**
     * Gson fills this private field by its name. It is 0 when the reply has no status.
     */
    private int status;

    public String errorMsg;

    public GoodsRequest.CommoditylistBean commodity;

    public int getStatus() {
        return status;
    }
}
