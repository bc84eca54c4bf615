/*
 * Carries one order as public fields: ids, state, coupon and goods lists, an address and price
 * parts, with no logic. It is Serializable, so the objects held in its fields must be serializable
 * too, or writing it out fails.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    /**
     * 订单id
     */
    public String id;
    public String orderId;
    /**
     * 订单状态
     */
    public OrderState orderState;
    /**
     * 优惠券使用 说明
     * */
    public List<CouponsBean> listCoupons;

    /**
     * 优惠说明
     */
    public String discountRemark;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 支付时间
     */
    public String paymentTime;

    public String platformRemark;

    public int goodsCount;
    /**
     * 商品列表
     */
    public List<GoodsBean> listGoods;
    /**
     * 收获地址
     */
    public AddressBean addressBean;
    /**
     * 订单金额
     */
    public OrderPriceBean priceBean;

    /**
     * Each constructor sets at most one field and leaves the rest null; goodsCount stays 0 even
     * when listGoods is given.
     */
    public OrderBean(OrderState orderState) {
        this.orderState = orderState;
    }

    public OrderBean(List<GoodsBean> listGoods) {
        this.listGoods = listGoods;
    }

    public OrderBean() {
    }

    public enum OrderState implements Serializable {
        /**
         * 待支付，未支付，已支付
         */
        PENDING,UN_PAID, PAID
    }
}
