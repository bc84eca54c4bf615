/*
 * Binds one range group per row, giving both its title and its inner container the same width,
 * taken from the item's dp value. It then fills a nested RecyclerView with the group's entries.
 * Each bind builds a new FlexboxLayoutManager and a new SexFJudicatureRangeItemAdapter that
 * carries the item's linIsShow flag.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureRangeBean
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import kotlinx.android.synthetic.main.item_sex_f_judicature_range.view.*

/**
 * 根据文字长短自适应排列的adapter，採用flexBox可以随着文字的长度 类型 自由排列到不同的行 把宽度设置成一样的displayUtils.dpToPx(item.width)即可
 */
class SexFJudicatureRangeAdapter : BaseQuickAdapter<SexFJudicatureRangeBean, BaseViewHolder>(R.layout.item_sex_f_judicature_range, null) {
    override fun convert(helper: BaseViewHolder, item: SexFJudicatureRangeBean) {
        helper.itemView.mTvTitle.text = item.title
        val layoutParams: ViewGroup.LayoutParams = helper.itemView.mTvTitle.layoutParams
        // The title and the container get the same converted width so that the title stays aligned
        // over its entries.
        layoutParams.width = DisplayUtils.dpToPx(item.width.toFloat())
        helper.itemView.mTvTitle.layoutParams = layoutParams

        val lin: ViewGroup.LayoutParams = helper.itemView.lin.layoutParams
        lin.width = DisplayUtils.dpToPx(item.width.toFloat())
        helper.itemView.lin.layoutParams = lin
        val flexboxLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(mContext)
        flexboxLayoutManager.flexDirection = 0//0是横向，默认值

        helper.itemView.mRecyclerView.layoutManager = flexboxLayoutManager
        // The inner adapter is created anew on every bind rather than reused, so a recycled row
        // always gets the current item's linIsShow flag.
        val mAdapter: SexFJudicatureRangeItemAdapter = SexFJudicatureRangeItemAdapter(item.linIsShow)
        // The adapter is attached to the RecyclerView first, and setNewData then supplies the
        // group's list.
        mAdapter.bindToRecyclerView(helper.itemView.mRecyclerView)

        mAdapter.setNewData(item.list)

    }

}
