/*
 * Pull-to-refresh reloads page 1, and loading more asks the presenter for the next page. Both go
 * through presenter.loadProblems, and the presenter answers through showProblems. page is the only
 * state that the request and the reply share: showProblems reads it to decide whether to replace
 * the list or append to it. A reply is therefore read against the page that was requested last.
 */
package com.cyrebex.selftestplatfrom.view

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.adapter.CommonIssueAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.contract.SexJudicatureContract
import com.cyrebex.selftestplatfrom.judicature.SexFJudicaturePresenter
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.layout_refresh_list.*

/** 常见问题: the forensic FAQs, page by page. */
class CommonIssueActivity : BasePresenterActivity<SexJudicatureContract.View, SexJudicatureContract.Presenter>(),
        SexJudicatureContract.View, OnRefreshListener, OnLoadMoreListener {
    private val issueAdapter = CommonIssueAdapter()
    private var page = 1

    override fun createPresenter(): SexJudicatureContract.Presenter = SexFJudicaturePresenter()

    override fun createContentView(): View = View.inflate(this, R.layout.layout_refresh_list, null)

    override fun setTopTitle(): String? = "常见问题"

    override fun isNormalTitle(): Boolean = true

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        issueAdapter.bindToRecyclerView(mRecyclerView)
        // Installed before the first load, so the empty view shows if page 1 comes back empty.
        EmptyViewHelper.showEmptyView(this, mRecyclerView, issueAdapter)
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        // The first load takes the same path as a pull to refresh, but is called directly, so the
        // refresh header is not pulled down.
        onRefresh(mSmartRefreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Setting page back to 1 makes showProblems replace the list rather than append to it.
        page = 1
        presenter.loadProblems(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request is sent; showProblems appends only while page is above 1.
        page++
        presenter.loadProblems(page)
    }

    override fun showProblems(data: java.util.ArrayList<SexFJudicatureBean.PorblemsBean>) {
        // Page 1 always replaces the data, even with an empty list.
        if (page == 1) {
            issueAdapter.setNewData(data)
            mSmartRefreshLayout.finishRefresh()
        } else if (data.isEmpty()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            issueAdapter.addData(data)
            // The argument is a delay in milliseconds, so 0 ends the load-more state at once.
            mSmartRefreshLayout.finishLoadMore(0)
        }
    }
}
