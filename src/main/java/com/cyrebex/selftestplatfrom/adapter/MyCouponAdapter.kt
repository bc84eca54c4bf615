/*
 * Binds each coupon record to one row of the coupon list. The status code picks the status label
 * and its color. The department image path is appended to a fixed image base and loaded with a
 * default placeholder. The price and validity lines are passed to SpanTextHelper with a color and
 * an index range.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.support.v4.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.bean.MyCouponBean
import com.cyrebex.selftestplatfrom.util.SpanTextHelper
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import kotlinx.android.synthetic.main.item_my_coupon.view.*

import org.jetbrains.anko.textColor

/**
 * 我的优惠券 Adapter
 */
class MyCouponAdapter : BaseQuickAdapter<MyCouponBean, BaseViewHolder>(R.layout.item_my_coupon, null) {
    override fun convert(helper: BaseViewHolder, item: MyCouponBean) {
        val itemView = helper.itemView
        itemView.tvItemId.text = "项目编号:  ${item.scouponno}"
        // Status "1" (used) and "3" (expired) share the muted gray; only "2" (usable) gets orange.
        when (item.istatus) {
            "1" -> {
                itemView.tvStatus.text = "已使用"
                itemView.tvStatus.textColor = ContextCompat.getColor(mContext, R.color.text_light_black_7)
            }
            "2" -> {
                itemView.tvStatus.text = "可使用"
                itemView.tvStatus.textColor = ContextCompat.getColor(mContext, R.color.text_orange)
            }
            "3" -> {
                itemView.tvStatus.text = "已失效"
                itemView.tvStatus.textColor = ContextCompat.getColor(mContext, R.color.text_light_black_7)
            }
            else -> {

            }
        }

        val url = "http://www.clinic.example/sickTest-img${item.sdepartfile}"
        GlideUtils2.loadImageWithPlaceholder(url, itemView.ivPic, R.drawable.default_1_1)
        itemView.tvItemName.text = item.sprojectname

        // Colors here come from the application context rather than mContext. The 0 to 6 range
        // spans the six characters of the label 医院价格约：, and 0 to 3 on the next line covers the
        // start of 有效期:.
        SpanTextHelper.getInstance().setColoredText("医院价格约：${item.sprojectprice}元/次", ContextCompat.getColor(App.getAppContext(), R.color.text_light_black_2), 0, 6, itemView.findViewById(R.id.mTvDoctorPrice))
        SpanTextHelper.getInstance().setColoredText("有效期:  ${item.deffdate}  至  ${item.dexpdate}", ContextCompat.getColor(App.getAppContext(), R.color.text_light_black), 0, 3, itemView.findViewById(R.id.tvTime))
    }
}
