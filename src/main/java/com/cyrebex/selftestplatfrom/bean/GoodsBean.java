/*
 * Describes one goods item through public fields, with two nested Serializable enums for type and
 * action. goodsName, goodsImg and goodsDetailImg start empty, price and count start at zero, and
 * the id, list, enum and remaining string fields start null.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsBean extends BaseSelectableItem implements Serializable
{
    public GoodsBean()
    {

    }

    /**
     * Sets only goodsName; every other field keeps its declared default.
     */
    public GoodsBean(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String goodsId;

    /**
     * 商品名称
     */
    public String goodsName = "";
    public String goodsImg = "";
    public String goodsDetailImg = "";


    public double goodsPrice = 0.00;
    public int goodsCount = 0;
    public ArrayList<String> bannerList;

    /**
     * 是否支持免费体验
     */
    public boolean isFreeZone;

    /**
     * type : 标准,体验
     */
    public enum GoodsType implements Serializable
    {
        STANDARD, FREE,
    }

    /**
     * 动作
     */
    public enum GoodsAction implements Serializable
    {
        ACTION, UN_ACTION, ENABLED
    }

    public GoodsType goodsType;

    public GoodsAction goodsAction;


    public String richText;

    public String buyNum;
}
