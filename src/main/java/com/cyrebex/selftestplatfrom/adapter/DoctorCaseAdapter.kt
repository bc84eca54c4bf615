/*
 * Binds doctor case entries: a centre-cropped image loaded through GlideUtils2, a title, a
 * help-and-views line, and a date. The date view's position is rebuilt on every bind and depends
 * on whether the case has an image file.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.util.GlideUtils2

import kotlinx.android.synthetic.main.item_doctor_case_layout.view.*

class DoctorCaseAdapter : BaseQuickAdapter<SexFJudicatureBean.CasesBean, BaseViewHolder>(R.layout.item_doctor_case_layout, null) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SexFJudicatureBean.CasesBean) {

        helper.itemView.run {
            // The image URL is a fixed prefix followed directly by sdepartfile.
            GlideUtils2.loadImageCenterCrop("http://www.images.example/sickTest-img" + item.sdepartfile, ivHospitalImg)
            tvTitle.text = item.stitle
            // For example, smanquantity 12 and spreviewtimes 340 give "12人有帮助  340人次浏览".
            tvSmanquantity.text = item.smanquantity + "人有帮助  " + item.spreviewtimes + "人次浏览"
            tvDoperatedate.text = item.doperatedate

            // Fresh params are created on every bind, so margins from an earlier item never carry
            // over. They are aligned to the parent's end edge.
            val parms = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            parms.addRule(RelativeLayout.ALIGN_PARENT_END)
            // Without sdepartfile, the date sits 102dp in from the end. Otherwise it keeps a 45dp
            // top margin at the end edge.
            if (item.sdepartfile == null) {
                parms.setMargins(0, 0, DisplayUtils.dpToPx(102f), 0)
            }else{
                parms.setMargins(0, DisplayUtils.dpToPx(45f), 0, 0)
            }
            tvDoperatedate.layoutParams = parms

            // INVISIBLE keeps the divider's space on the last row, so row height stays the same.
            line1.visibility = if (helper.adapterPosition == data.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
