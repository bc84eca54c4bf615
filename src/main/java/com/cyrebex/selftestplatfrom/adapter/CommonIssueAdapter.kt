/*
 * Binds each common question and its answer into one row of item_common_isuues.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean

import kotlinx.android.synthetic.main.item_common_isuues.view.*

class CommonIssueAdapter : BaseQuickAdapter<SexFJudicatureBean.PorblemsBean, BaseViewHolder>(R.layout.item_common_isuues, null) {

    override fun convert(helper: BaseViewHolder, item: SexFJudicatureBean.PorblemsBean) {
        helper.itemView.run {
            mTvTitle.text = item.sproblem
            mTvMsg.text = item.sanswer
            // The divider mTvLin is hidden only for the row whose adapter position equals
            // data.size. With 3 items, that is position 3; rows 0 to 2 show it.
            mTvLin.visibility = if (helper.adapterPosition == data.size) View.GONE else View.VISIBLE
        }
    }
}
