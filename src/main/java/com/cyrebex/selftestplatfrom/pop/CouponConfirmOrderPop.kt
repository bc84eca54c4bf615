/*
 * An XPopup view that lists the given coupons and closes through its confirm button. onCreate
 * fills a vertical list from the coupons passed to the constructor.
 */
package com.cyrebex.selftestplatfrom.pop

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.adapter.CouponConfirmOrderAdapter
import com.cyrebex.selftestplatfrom.bean.CouponsBean
import com.lxj.xpopup.core.BasePopupView

/** The platform coupons usable on an order; 确定 closes it and runs result. */
class CouponConfirmOrderPop(context: Context, private val coupons: ArrayList<CouponsBean>, private val result: () -> Unit) :
        BasePopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_coupon_confirm_order

    override fun onCreate() {
        val adapter = CouponConfirmOrderAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // bindToRecyclerView also sets this adapter on the recycler, so no separate setAdapter
        // call is needed.
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(coupons)
        // Dismiss runs first, so result is called while the popup is already closing.
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            result()
        }
    }
}
