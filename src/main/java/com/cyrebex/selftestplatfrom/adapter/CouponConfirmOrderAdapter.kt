/*
 * Renders coupons in the confirm-order popup as selectable rows, built on
 * BaseItemSelectableAdapter. The selected and unselected overrides each apply convertCommon first,
 * then set the state-specific parts. The selected row gets the select background and a visible
 * ivDuiHao check mark; unselected rows get the other background and a hidden mark.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.CouponsBean
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter

import kotlinx.android.synthetic.main.item_coupon_confirm_order_pop.view.*

class CouponConfirmOrderAdapter :
        BaseItemSelectableAdapter<CouponsBean, BaseViewHolder>(false, R.layout.item_coupon_confirm_order_pop, null) {

    // Styling for a coupon row that is in the selected state.
    override fun convertSelectedItem(helper: BaseViewHolder, item: CouponsBean) {
        helper.itemView.run {
            convertCommon(helper, item)//修改条目通用显示数据
            rlLay.setBackgroundResource(R.mipmap.ic_item_coupon_confirm_order_bg_select)
            ivDuiHao.visibility = View.VISIBLE
        }
    }

    // Styling for a coupon row that is not selected. It must reset the background and hide
    // ivDuiHao so a reused view keeps no selected look.
    override fun convertUnselectedItem(helper: BaseViewHolder, item: CouponsBean) {
        helper.itemView.run {
            convertCommon(helper, item)//修改条目通用显示数据
            rlLay.setBackgroundResource(R.mipmap.ic_item_coupon_confirm_order_bg_no_select)
            ivDuiHao.visibility = View.GONE
        }
    }

    /**
     *修改条目通用显示数据
     */
    fun convertCommon(helper: BaseViewHolder, item: CouponsBean) {

        helper.itemView.run {
            tvTime.text = item.useTime//时间
            // The divider is hidden on the last row. With 4 coupons, position 3 hides it and
            // positions 0 to 2 show it.
            line.visibility = if (helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE
        }
    }
}
