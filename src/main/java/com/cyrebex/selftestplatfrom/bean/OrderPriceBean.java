/*
 * Groups five public double amounts for one order; nothing computes one amount from another, and
 * each is 0.0 until set.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;

public class OrderPriceBean implements Serializable {
    /**
     * 商品金额
     */
    public double orderTotal;
    /**
     * 优惠金额
     */
    public double discountPrice;
    /**
     * 抵扣金额
     * */
    public double paymentPrice;
    /**
     * 运费
     * */
    public double postage;
    /**
     * 不含邮费商品总价
     * */
    public double orderNoPostageTotal;
}
