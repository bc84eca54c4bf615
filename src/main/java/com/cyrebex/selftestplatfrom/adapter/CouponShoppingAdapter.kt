/*
 * Lists coupons with their use time and a status label whose colour depends on the status text.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.support.v4.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.CouponsBean

import kotlinx.android.synthetic.main.item_coupon_goods_order.view.*

import org.jetbrains.anko.textColor

/**
 * Uses the plain BaseQuickAdapter, so it has no selection handling, unlike the confirm-order
 * coupon adapter.
 */
class CouponShoppingAdapter : BaseQuickAdapter<CouponsBean, BaseViewHolder>(R.layout.item_coupon_goods_order, null) {


    override fun convert(helper: BaseViewHolder, item: CouponsBean) {
        helper.itemView.run {
            tvUseTime.text = item.useTime
            tvTypeName.text = item.typeName
            // Matches the exact status strings. Used (已使用) and expired (已过期) get
            // text_light_black_7, and pending (待使用) gets text_orange_normal. Any other typeName
            // leaves the colour the view already had.
            when (item.typeName) {
                "已使用" -> tvTypeName.textColor = ContextCompat.getColor(mContext, R.color.text_light_black_7)
                "待使用" -> tvTypeName.textColor = ContextCompat.getColor(mContext, R.color.text_orange_normal)
                "已过期" -> tvTypeName.textColor = ContextCompat.getColor(mContext, R.color.text_light_black_7)
            }
        }
    }
}
