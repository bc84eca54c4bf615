/*
 * Binds one store goods entry into an item_store_goods row. It loads the product picture with a
 * placeholder, then fills in the name and the price. It builds a buyer-count label with part of it
 * colored, and shows the zero-price badge only for free-zone items whose type is FREE. convert
 * runs on every bind, so each view is rewritten and nothing from a recycled row carries over.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrebex.selftestplatfrom.base.App
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.PriceConverter
import com.cyrebex.selftestplatfrom.util.SpanTextHelper

class GoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_store_goods, null){
    override fun convert(helper: BaseViewHolder, item: GoodsBean) {
        val itemView = helper.itemView

        item.goodsName.length
        App.getAppContext().resources.displayMetrics.widthPixels
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list width and takes
        // its height from its content.
        itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)

        //商品图
        GlideUtils2.loadImageWithPlaceholder(
                item.goodsImg,
                itemView.findViewById<ImageView>(R.id.ivGoodsImg),
                R.drawable.default_1_1)
        //商品名
        itemView.findViewById<TextView>(R.id.tvGoodsName).text = item.goodsName
        //商品参与数
        itemView.findViewById<TextView>(R.id.tvGoodsNum).text = item.buyNum
        //商品价格
        itemView.findViewById<TextView>(R.id.tvGoodsPrice).apply{
            // The range 0 to 1 passed with the formatted price covers only its first character.
            text = SpanTextHelper
                    .getInstance()
                    .createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(item.goodsPrice), 0, 1)
        }

        val strBuilder = SpannableStringBuilder()
        strBuilder.append("购买人次：${item.buyNum}")
        // The span runs from 0 to 5, which is the five characters of the 购买人次： prefix, so only the
        // label gets text_light_black. For example, buyNum 37 gives "购买人次：37" with "37" left in
        // the view's own color.
        strBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_light_black)), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        itemView.findViewById<TextView>(R.id.tvGoodsNum).text = strBuilder

        //0元时，显示该图片
        itemView.findViewById<ImageView>(R.id.ivNoMoneyGoods).visibility = if (item.isFreeZone && item.goodsType == GoodsBean.GoodsType.FREE) View.VISIBLE else View.GONE

    }
}
