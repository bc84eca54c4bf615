/*
 * Lays out store category cells in one of two styles, chosen by list size. More than six
 * categories give round 40dp icons with captions; fewer give captionless banner images 50dp high.
 * The position decides the margins, and position 7 shows a fixed all-categories entry. New margin
 * params are built on each bind, while the image's own params are edited in place, and both are
 * applied at the end.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.CategoryBean
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.util.GlideUtils2

class GoodsCategoryAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_goods_category, null){
    override fun convert(helper: BaseViewHolder, item: CategoryBean) {
        val params1 = RelativeLayout.LayoutParams(-1, -2)

        val itemView = helper.itemView
        // This params object is changed in whichever branch runs and reassigned at the end, so the
        // width and height always come from the current bind.
        val resultIvParams = itemView.findViewById<ImageView>(R.id.ivRoundedImg).layoutParams as ViewGroup.LayoutParams

        // Position 7 is the eighth cell and always reads 全部分类, though the caption is hidden in the
        // banner style.
        itemView.findViewById<TextView>(R.id.tvName).text = if (helper.adapterPosition == 7) {
            "全部分类"
        } else {
            item.name
        }

        if (data.size > 6) {
            //圆形图
            resultIvParams.width = DisplayUtils.dpToPx(40f).toInt()
            resultIvParams.height = DisplayUtils.dpToPx(40f).toInt()

            // Round style puts 16dp on both sides. Only positions above 3 get an 8dp top gap, so
            // the first four cells sit flush at the top and later ones are spaced below them.
            params1.setMargins(
                    DisplayUtils.dpToPx(16f).toInt(),
                    if (helper.adapterPosition > 3) {
                        DisplayUtils.dpToPx(8f).toInt()
                    } else {
                        0
                    },
                    DisplayUtils.dpToPx(16f).toInt(),
                    0)

            itemView.findViewById<TextView>(R.id.tvName).visibility = View.VISIBLE
            //全部分类
            if (helper.adapterPosition == 7){
                itemView.findViewById<RoundedImageView>(R.id.ivRoundedImg)
                        .setBackgroundResource(R.mipmap.ic_store_all_category)
            } else {
                GlideUtils2.loadImageWithPlaceholder(item.img,
                        itemView.findViewById<RoundedImageView>(R.id.ivRoundedImg),
                        R.mipmap.ic_category_default_1_1)
            }
            itemView.findViewById<RoundedImageView>(R.id.ivRoundedImg).cornerRadius = DisplayUtils.dpToPx(40f).toFloat()

        } else {
            //方图
            resultIvParams.width = -1
            resultIvParams.height = DisplayUtils.dpToPx(50f).toInt()

            // In banner style, cells whose position mod 3 is 2 get no right margin and the others
            // get 10dp. Positions above 2 get an 8dp top gap. For example, position 5 gives top
            // 8dp and right 0, and position 1 gives top 0 and right 10dp.
            if (helper.adapterPosition % 3 == 2){

                params1.setMargins(
                        DisplayUtils.dpToPx(0f).toInt(),
                        if (helper.adapterPosition > 2) {
                            DisplayUtils.dpToPx(8f).toInt()
                        } else {
                            0
                        },
                        DisplayUtils.dpToPx(0f).toInt(),
                        0)
            }else{
                params1.setMargins(
                        DisplayUtils.dpToPx(0f).toInt(),
                        if (helper.adapterPosition > 2) {
                            DisplayUtils.dpToPx(8f).toInt()
                        } else {
                            0
                        },
                        DisplayUtils.dpToPx(10f).toInt(),
                        0)
            }


            val gravity1 = itemView.findViewById<RelativeLayout>(R.id.rlGoodsCategory).gravity
            //文本隐藏
            itemView.findViewById<TextView>(R.id.tvName).visibility = View.GONE
            itemView.findViewById<RoundedImageView>(R.id.ivRoundedImg).cornerRadius = DisplayUtils.dpToPx(4f).toFloat()

            GlideUtils2.loadImageWithPlaceholder(item.img,
                    itemView.findViewById<RoundedImageView>(R.id.ivRoundedImg),
                    R.mipmap.ic_category_default_1_2)

        }

        // FIT_XY stretches the picture to the width and height set above without keeping its
        // aspect ratio.
        itemView.findViewById<RoundedImageView>(R.id.ivRoundedImg).scaleType = ImageView.ScaleType.FIT_XY
        itemView.findViewById<RelativeLayout>(R.id.rlGoodsCategory).layoutParams = params1
        itemView.findViewById<ImageView>(R.id.ivRoundedImg).layoutParams = resultIvParams
    }
}
