/*
 * Binds each order in the order list to a row summarizing its goods. The first goods item supplies
 * the single-item image and name, and the order's payment price fills the price text. A nested
 * horizontal GoodsImgAdapter lists every goods image. The goods count chooses which of these two
 * presentations is visible. Tapping a thumbnail opens OrderDetailActivity for that order, while
 * the action button and the add-goods view go to the adapter's child click listener.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.store.view.OrderDetailActivity
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.PriceConverter
import com.cyrebex.selftestplatfrom.util.SpanTextHelper
import kotlinx.android.synthetic.main.item_order_goods.view.*

/**
 * 订单列表 商品信息 adapter
 */
class OrderGoodsAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order_goods, null) {
    @SuppressLint("SetTextI18n")
    override fun convert(help: BaseViewHolder, item: OrderBean) {
        val itemView = help.itemView

            // The size check stops listGoods[0] from throwing on an order with no goods. The price
            // shown is the whole order's paymentPrice, not the first item's price.
            if (item.listGoods.size > 0) {
                val bean = item.listGoods[0]
                val goodsImg = bean.goodsImg

                GlideUtils2.loadImageWithPlaceholder(goodsImg, itemView.ivGoodsImg, R.drawable.default_1_1)
                itemView.tvGoodsName.text = bean.goodsName
                itemView.tvGoodsPrice.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(item.priceBean.paymentPrice), 0, 1)
                itemView.tvGoodsNum.text = "共${item.listGoods.size}件"
            }
            // A new nested adapter and layout manager are created on every bind, so the strip
            // shows this order's list. Its click handler captures this order's orderId.
            val adapter = GoodsImgAdapter()
            adapter.bindToRecyclerView(itemView.mRecyclerView)
            itemView.mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter.setNewData(item.listGoods)
            adapter.setOnItemClickListener { _, _, _ ->
                mContext.startActivity(Intent(mContext, OrderDetailActivity::class.java).putExtra("classIntentId", item.orderId))
            }

            when {
                item.listGoods.size > 2 -> {
                    itemView.mRecyclerView.visibility = View.VISIBLE
                    itemView.ivGoodsImg.visibility = View.GONE
                    itemView.tvGoodsName.visibility = View.GONE
                    itemView.tvGoodsNum.alpha = 0.89f
                }
                item.listGoods.size == 2 -> {
                    itemView.mRecyclerView.visibility = View.VISIBLE
                    itemView.ivGoodsImg.visibility = View.GONE
                    itemView.tvGoodsName.visibility = View.GONE
                    itemView.tvGoodsNum.alpha = 1f
                }
                else -> {
                    itemView.mRecyclerView.visibility = View.GONE
                    itemView.ivGoodsImg.visibility = View.VISIBLE
                    itemView.tvGoodsName.visibility = View.VISIBLE
                    itemView.tvGoodsNum.alpha = 1f
                }
            }

        help.addOnClickListener(R.id.mOrderActionButton)
        help.addOnClickListener(R.id.tvAddGoods)
    }

}
