/*
 * Lists hot cases with pull-to-refresh and load-more, both of which call the presenter's loadCases
 * with an empty second argument. initView wires the adapter, the empty view and item clicks,
 * registers the activity as both listeners, and starts the first load itself. showCases reads page
 * to decide how to apply a result, so page must be set before each request, as onRefresh and
 * onLoadMore do.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.contract.CaseListContract
import com.cyrebex.selftestplatfrom.activity.presenter.CaseListPresenter
import com.cyrebex.selftestplatfrom.adapter.HotCaseMoreAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.layout_refresh_list.*

/** 热门案例: every case, page by page; a case opens its page. */
class HotCaseActivity : BasePresenterActivity<CaseListContract.CaseListViewContract, CaseListContract.CaseListPresenterContract>(),
        CaseListContract.CaseListViewContract, OnRefreshListener, OnLoadMoreListener {
    private val caseAdapter = HotCaseMoreAdapter()
    private var page = 0

    override fun createPresenter(): CaseListContract.CaseListPresenterContract = CaseListPresenter()

    override fun createContentView(): View = View.inflate(this, R.layout.layout_refresh_list, null)

    override fun setTopTitle(): String? = "热门案例"

    override fun isNormalTitle(): Boolean = true

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        caseAdapter.bindToRecyclerView(mRecyclerView)
        EmptyViewHelper.showEmptyView(this, mRecyclerView, caseAdapter)
        caseAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, CaseShareDetailActivity::class.java).putExtra("className", "案例详情")
                    .putExtra("classIntentId", caseAdapter.data[position].id))
        }
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        // Calls the listener directly rather than through the layout, so the first load starts
        // without a pull.
        onRefresh(mSmartRefreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        presenter.loadCases(page, "")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.loadCases(page, "")
    }

    override fun showCases(cases: List<SexFJudicatureBean.CasesBean>) {
        // Page 0 replaces the list and closes the refresh; a later empty page ends load-more, e.g.
        // page 3 returning an empty list leaves page at 3 with no more loads offered.
        if (page == 0) {
            caseAdapter.setNewData(cases)
            mSmartRefreshLayout.finishRefresh()
        } else if (cases.isEmpty()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            caseAdapter.addData(cases)
            // No delay: the footer closes as soon as the rows are added.
            mSmartRefreshLayout.finishLoadMore(0)
        }
    }
}
