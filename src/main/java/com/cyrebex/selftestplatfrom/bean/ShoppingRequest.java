/*
 * Holds a count, a status, an error message and a cart list of GoodsRequest.CommoditylistBean
 * entries. Count and cart are set independently, so nothing here keeps count equal to the cart's
 * size.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class ShoppingRequest {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GoodsRequest.CommoditylistBean> getCart() {
        return cart;
    }

    public void setCart(List<GoodsRequest.CommoditylistBean> cart) {
        this.cart = cart;
    }

    private List<GoodsRequest.CommoditylistBean> cart;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;
    public String errorMsg;



}
