/*
 * Drives a filter popup list in which each FeatureFilterPopItem shows its name. The selected entry
 * is drawn in text_orange_normal and the others in text_light_black_2. Both convert overrides go
 * through setTextData, so the only difference between the two states is the colour.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.BaseSelectableItem
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter

import kotlinx.android.synthetic.main.item_feature_filter_pop.view.*

import org.jetbrains.anko.textColor

class FeatureOrCaseShareFilterPopAdapter :
        BaseItemSelectableAdapter<FeatureOrCaseShareFilterPopAdapter.FeatureFilterPopItem, BaseViewHolder>(false, false, R.layout.item_feature_filter_pop) {

    /**
     * Shared by both states, so name and colour are always set together on every bind.
     */
    private fun setTextData(view: TextView, name: String, color: Int) {
        view.text = name
        view.textColor = color
    }

    /**
     * Selected entries get the orange highlight colour.
     */
    override fun convertSelectedItem(helper: BaseViewHolder, item: FeatureFilterPopItem) {
        helper.itemView.run {
            setTextData(mTvName, item.name, ContextCompat.getColor(mContext, R.color.text_orange_normal))
        }
    }

    /**
     * Unselected entries get text_light_black_2, which replaces any orange left on a reused view.
     */
    override fun convertUnselectedItem(helper: BaseViewHolder, item: FeatureFilterPopItem) {
        helper.itemView.run {
            setTextData(mTvName, item.name, ContextCompat.getColor(mContext, R.color.text_light_black_2))
        }
    }


    /**
     * Pairs a display name with an id. Only the name is read by this adapter.
     */
    class FeatureFilterPopItem(var name: String, var id: String) : BaseSelectableItem()


}
