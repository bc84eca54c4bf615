/*
 * Shows the free items a member can pick, each with a checkbox image, name, price and claimed
 * label. Each click is checked against the claim state and the quota. The wrapped click listener
 * undoes any selection the rules forbid, then passes the click on to the caller's listener.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.SelectVipItem
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.ToastUtils

/**
 * The member's free items: an item already claimed (bisselected "1") counts as used and can't be
 * chosen; at most selectNum items, used ones included, can be chosen.
 */
class SelectVipItemAdapter(multi: Boolean, private val selectNum: Int) :
        BaseItemSelectableAdapter<SelectVipItem, BaseViewHolder>(multi, false, R.layout.item_select_vip_item) {

    fun selectedCount(): Int = data.count { it.isSelected }

    fun usedCount(): Int = data.count { it.bisselected == "1" }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val item = data[position]
            // If the clicked item ends up selected but was already claimed, it is unselected with
            // a toast. The same happens when the selected plus claimed count passes selectNum:
            // e.g. selectNum 3 with 1 claimed and 3 selected gives 4 > 3 and the toast 最多可选2项.
            if (item.isSelected && item.bisselected == "1") {
                item.isSelected = false
                ToastUtils.showToast("该项目已领取")
            } else if (item.isSelected && selectedCount() + usedCount() > selectNum) {
                item.isSelected = false
                ToastUtils.showToast("最多可选${selectNum - usedCount()}项")
            }
            listener?.onItemClick(adapter, view, position)
        })
    }

    private fun bind(helper: BaseViewHolder, item: SelectVipItem, box: Int) {
        helper.getView<ImageView>(R.id.ivStatus).setBackgroundResource(box)
        helper.setText(R.id.tvItemName, item.sprojectname)
        helper.setText(R.id.mTvDoctorPrice, "医院价格约：${item.sprojectprice}元/次")
        helper.setText(R.id.tvStatus, if (item.bisselected == "1") "已领取" else "")
        GlideUtils2.loadImageWithPlaceholder("http://www.clinic.example/sickTest-img${item.sdepartfile}",
                helper.getView(R.id.ivPic), R.drawable.default_1_1)
    }

    override fun convertSelectedItem(helper: BaseViewHolder, item: SelectVipItem) = bind(helper, item, R.mipmap.box_checked)

    /**
     * Claimed items draw a checked box even when they are not selected.
     */
    override fun convertUnselectedItem(helper: BaseViewHolder, item: SelectVipItem) =
            bind(helper, item, if (item.bisselected == "1") R.mipmap.box_checked else R.mipmap.box_normal)
}
