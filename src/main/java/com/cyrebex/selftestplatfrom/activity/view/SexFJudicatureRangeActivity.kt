/*
 * The content is a bare RecyclerView made in code. initView attaches the adapter and asks
 * RangePresenter for its fixed list, which comes back through showRanges before loadRanges returns
 * and replaces the adapter data.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.cyrebex.selftestplatfrom.activity.contract.RangeContract
import com.cyrebex.selftestplatfrom.activity.presenter.RangePresenter
import com.cyrebex.selftestplatfrom.adapter.SexFJudicatureRangeAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureRangeBean

/** 司法鉴定范围: each forensic case type with what it covers. */
class SexFJudicatureRangeActivity : BasePresenterActivity<RangeContract.JudicatureRangeView, RangeContract.JudicatureRangeContract>(),
        RangeContract.JudicatureRangeView {
    private val rangeAdapter = SexFJudicatureRangeAdapter()
    /**
     * Set in createContentView, so initView must run after it or the access throws.
     */
    private lateinit var recyclerView: RecyclerView

    override fun createPresenter(): RangeContract.JudicatureRangeContract = RangePresenter()

    override fun createContentView(): View {
        recyclerView = RecyclerView(this)
        return recyclerView
    }

    override fun setTopTitle(): String? = "司法鉴定范围"

    override fun isNormalTitle(): Boolean = true

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        rangeAdapter.bindToRecyclerView(recyclerView)
        // Must follow bindToRecyclerView, since showRanges is called from inside loadRanges.
        presenter.loadRanges()
    }

    override fun showRanges(ranges: ArrayList<SexFJudicatureRangeBean>) = rangeAdapter.setNewData(ranges)
}
