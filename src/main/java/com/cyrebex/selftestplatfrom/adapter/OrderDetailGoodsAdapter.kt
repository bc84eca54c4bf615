/*
 * Binds the goods rows of one order's detail screen. The order state given at construction decides
 * whether each row shows an add-to-cart button. Taps on that button reach the adapter's item child
 * click listener.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.PriceConverter
import com.cyrebex.selftestplatfrom.util.SpanTextHelper
import kotlinx.android.synthetic.main.item_order_detail_goods.view.*

/**
 * 订单详情 商品列表
 */
class OrderDetailGoodsAdapter(var orderState: OrderBean.OrderState) : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_order_detail_goods, null) {
    override fun convert(help: BaseViewHolder, item: GoodsBean) {
        val itemView = help.itemView

        val adapterPosition = help.adapterPosition
        // Only the last data row hides its divider: with three goods, positions 0 and 1 show the
        // line and position 2 hides it. The else branch is needed because recycled rows keep the
        // last visibility they were given.
        if (adapterPosition == data.size - 1) {
            itemView.line.visibility = View.GONE
        } else {
            itemView.line.visibility = View.VISIBLE
        }

        GlideUtils2.loadImageWithPlaceholder(item.goodsImg,itemView.ivGoodsImg,R.drawable.default_1_1)
        itemView.tvGoodsName.text = item.goodsName
        itemView.tvGoodsNum.text = "x${item.goodsCount}"
        itemView.tvGoodsPrice.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(item.goodsPrice), 0, 1)
        // orderState is a var, so changing it only affects rows as they are next bound.
        itemView.tvAddShoppingCart.visibility = if (orderState == OrderBean.OrderState.PAID) View.VISIBLE else View.GONE

        // 点击 加入购物车
        help.addOnClickListener(R.id.tvAddShoppingCart)
    }

}
