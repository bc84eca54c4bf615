/*
 * Binds the same hot case fields as HotCaseAdapter, into item_hot_case_more_layout, but leaves
 * divider visibility alone. The avatar and case picture URLs are a fixed host prefix plus the
 * item's relative paths. The case picture view is removed from the layout when sdepartfile is
 * null.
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

class HotCaseMoreAdapter : BaseQuickAdapter<SexFJudicatureBean.CasesBean, BaseViewHolder>(R.layout.item_hot_case_more_layout, null){
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SexFJudicatureBean.CasesBean) {

        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.tvTitle).text = item.stitle
        // The avatar shows default_avatar until its image arrives.
        GlideUtils2.loadImageWithPlaceholder("http://www.selftest.example/sickTest-img" + item.docimg,
                itemView.findViewById<RoundedImageView>(R.id.ivHospitalImg),
                R.drawable.default_avatar)

        GlideUtils2.loadImageCenterCrop("http://www.selftest.example/sickTest-img" + item.sdepartfile,
                itemView.findViewById(R.id.ivNewsPic))

        val strBuilder = SpannableStringBuilder()
        strBuilder.append(item.docname + "    " + item.docjob)
        // Only the doctor's name is colored. The span ends at docname's length, or at 0 when it is
        // empty, so the separator spaces and docjob keep the default color.
        strBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_light_black_2)), 0, if (TextUtils.isEmpty(item.docname)) 0 else item.docname.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        itemView.findViewById<TextView>(R.id.tvName).text = strBuilder

        itemView.findViewById<TextView>(R.id.tvHosname).text = item.hosname
        // Two counts joined by four spaces; 5 and 80 give "5人有帮助    80人次浏览".
        itemView.findViewById<TextView>(R.id.tvSmanquantity).text = "${item.smanquantity}人有帮助" + "    " + "${item.spreviewtimes.toString()}人次浏览"
        itemView.findViewById<TextView>(R.id.tvDoperatedate).text = item.doperatedate

        // GONE, unlike INVISIBLE, frees the picture's space, so rows without a case picture are
        // shorter.
        itemView.findViewById<ImageView>(R.id.ivNewsPic).visibility = if (item.sdepartfile == null) View.GONE else View.VISIBLE
    }
}
