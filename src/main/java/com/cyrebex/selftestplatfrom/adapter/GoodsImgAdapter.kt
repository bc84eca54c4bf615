/*
 * Shows goods pictures as 90dp square thumbnails with a placeholder, each separated from the next
 * by a right margin chosen from its position.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.util.GlideUtils2

/**
 *desc: 商品图片数据适配器
 */
class GoodsImgAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_img, null){
    override fun convert(helper: BaseViewHolder, item: GoodsBean) {
        val itemView = helper.itemView
        val goodsImg = item.goodsImg

        GlideUtils2.loadImageWithPlaceholder(goodsImg,
                itemView.findViewById<ImageView>(R.id.ivGoodsImg),
                R.drawable.default_1_1)

        val params1 = LinearLayout.LayoutParams(DisplayUtils.dpToPx(90f).toInt(), DisplayUtils.dpToPx(90f).toInt())
        // The last item gets a 98dp right margin instead of 8dp. For example, with four images,
        // position 3 is last and gets 98dp.
        if (helper.adapterPosition == data.size-1){
            params1.setMargins(0, 0, DisplayUtils.dpToPx(98f).toInt(), 0)
        } else {
            params1.setMargins(0, 0, DisplayUtils.dpToPx(8f).toInt(), 0)
        }

        // New params are set on every bind, so a recycled view never keeps the last item's wider
        // margin.
        itemView.layoutParams = params1
    }
}
