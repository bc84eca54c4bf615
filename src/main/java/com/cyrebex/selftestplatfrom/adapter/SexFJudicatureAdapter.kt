/*
 * Lists plain strings, setting each one as the text of its row's name view.
 */
package com.cyrebex.selftestplatfrom.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R

/** 法医鉴定的类型: one name per case type. */
class SexFJudicatureAdapter(data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_f_judicature, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvName, item)
    }
}
