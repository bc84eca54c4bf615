/*
 * Binds a hot case entry into a list row. The row shows the title, the doctor avatar, an optional
 * case picture, and a name-and-job line with only the name colored. It also shows the hospital,
 * helpful and view counts, and the date. Both images load from a fixed host prefix joined to
 * relative paths on the item, and the divider under the row is hidden on the last one.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.util.GlideUtils2

/**
 *desc: 热点病例
 */
class HotCaseAdapter : BaseQuickAdapter<SexFJudicatureBean.CasesBean, BaseViewHolder>(R.layout.item_hot_case_layout, null){
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SexFJudicatureBean.CasesBean) {
        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.tvTitle).text = item.stitle
        GlideUtils2.loadImageWithPlaceholder("http://www.selftest.example/sickTest-img" + item.docimg,
                itemView.findViewById<RoundedImageView>(R.id.ivHospitalImg),
                R.drawable.default_avatar)

        GlideUtils2.loadImageCenterCrop("http://www.selftest.example/sickTest-img" + item.sdepartfile,
                itemView.findViewById(R.id.ivNewsPic))

        val strBuilder = SpannableStringBuilder()
        strBuilder.append(item.docname + "    " + item.docjob)
        // The color span ends at the name's length, or at 0 for an empty name, so the spaces and
        // the job keep the default color. For example, a three-character name colors indices 0 to
        // 3 only.
        strBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_light_black_2)), 0, if (TextUtils.isEmpty(item.docname)) 0 else item.docname.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        itemView.findViewById<TextView>(R.id.tvName).text = strBuilder

        itemView.findViewById<TextView>(R.id.tvHosname).text = item.hosname
        // For smanquantity 12 and spreviewtimes 340, this reads "12人有帮助    340人次浏览".
        itemView.findViewById<TextView>(R.id.tvSmanquantity).text = "${item.smanquantity}人有帮助" + "    " + "${item.spreviewtimes.toString()}人次浏览"
        itemView.findViewById<TextView>(R.id.tvDoperatedate).text = item.doperatedate

        // INVISIBLE keeps the divider's space, so the last row stays the same height as the
        // others.
        itemView.findViewById<View>(R.id.lin).visibility = if (helper.adapterPosition == data.size -1) View.INVISIBLE else View.VISIBLE
        itemView.findViewById<ImageView>(R.id.ivNewsPic).visibility = if (item.sdepartfile == null) View.GONE else View.VISIBLE
    }
}
