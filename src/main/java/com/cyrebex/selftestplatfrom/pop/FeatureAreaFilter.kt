/*
 * A part-shadow XPopup that shows labels in a three-column grid. The adapter is built when the
 * popup is constructed, so setSelectItem can mark an entry before the popup is first shown.
 * Tapping an item passes its position to onPick and then dismisses the popup. setSelectItem clears
 * every mark, marks the given position only if it is in range, and redraws the grid.
 */
package com.cyrebex.selftestplatfrom.pop

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.adapter.FeatureOrCaseShareFilterPopAdapter
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean
import com.lxj.xpopup.impl.PartShadowPopupView

/** The feature area's label picker, dropped below the title bar; a pick hands its tab index back. */
class FeatureAreaFilter(context: Context, list: List<ShareCaseLabelListBean.LabellistBean>,
                        private val onPick: (Int?) -> Unit) : PartShadowPopupView(context) {
    private val adapter = FeatureOrCaseShareFilterPopAdapter().apply {
        // A null name or id becomes an empty string; items map one to one and in order, so a grid
        // position equals the index in list.
        setNewData(list.map { FeatureOrCaseShareFilterPopAdapter.FeatureFilterPopItem(it.ssicktypename ?: "", it.id ?: "") })
        // Receives the adapter position, which matches the caller's tab index because of the
        // one-to-one mapping above.
        onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            onPick(position)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.pop_feature_area_filter

    override fun onCreate() {
        super.onCreate()
        val recycler = findViewById<RecyclerView>(R.id.rv_filter)
        recycler.layoutManager = GridLayoutManager(context, 3)
        recycler.adapter = adapter
    }

    fun setSelectItem(position: Int) {
        adapter.setAllSelected(false)
        // An out-of-range position, such as -1, leaves every item unmarked.
        if (position in adapter.data.indices) adapter.data[position].isSelected = true
        adapter.notifyDataSetChanged()
    }
}
