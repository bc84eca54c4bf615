/*
 * Holds a status, a GoodsBean list, a separate goodsCount and an error message in public fields.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 购物车实体类
 */

public class ShoppingBean {
    public int status;
    public List<GoodsBean>goods;
    public int goodsCount;
    public String errorMsg;
}
