/*
 * Shows each range entry's title; the line flags are matched to rows by adapter position.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureRangeBean

/** The entries of one range group; linIsShow[i] == "1" draws a line under entry i. */
class SexFJudicatureRangeItemAdapter(private val linIsShow: List<String>) :
        BaseQuickAdapter<SexFJudicatureRangeBean, BaseViewHolder>(R.layout.item_sex_f_judicature_range_item, null) {
    override fun convert(helper: BaseViewHolder, item: SexFJudicatureRangeBean) {
        helper.setText(R.id.tvName, item.title)
        // A position past the end of the flags, or the -1 of a detached row, gives null from
        // getOrNull and hides the line.
        helper.getView<View>(R.id.line).visibility =
                if (linIsShow.getOrNull(helper.adapterPosition) == "1") View.VISIBLE else View.GONE
    }
}
