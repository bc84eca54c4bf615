/*
 * Binds category names into tab-style items whose look depends on selection. The selectable base
 * adapter sends each row to either the selected or the unselected override. Each override sets the
 * background and text colour, then calls bindItem, which sets the name text and registers the
 * click.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter

class TowCategoryAdapter :
    BaseItemSelectableAdapter<BaseCategoryBean, BaseViewHolder>(false, false, R.layout.item_flow_tab_text) {

    override fun convertSelectedItem(helper: BaseViewHolder, item: BaseCategoryBean) {
        helper.itemView.setBackgroundResource(R.drawable.flow_text_checked_bg)
        helper.itemView.findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(mContext, R.color.white))
        bindItem(helper, item)
    }

    override fun convertUnselectedItem(helper: BaseViewHolder, item: BaseCategoryBean) {
        helper.itemView.setBackgroundResource(R.drawable.flow_text_bg)
        helper.itemView.findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(mContext, R.color.flow_tab_color))
        bindItem(helper, item)
    }

    fun bindItem(helper: BaseViewHolder, item: BaseCategoryBean) {
        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.name
        // Registers tvName as a child view, so taps on the name reach the adapter's item-child
        // click listener and not only the row's item click.
        helper.addOnClickListener(R.id.tvName)
    }

}
