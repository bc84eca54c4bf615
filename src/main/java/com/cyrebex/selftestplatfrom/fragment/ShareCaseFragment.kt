/*
 * Shows one label's shared cases as a paged list with pull-to-refresh and load-more. Each fetch
 * goes through the presenter's submitCase, and the results come back in showCases. The page field
 * is shared by both paths: page 0 replaces the list, and any higher page appends to it. A reload
 * from page 0 happens on lazy resume, on return from the detail screen and on each new search
 * text.
 */
package com.cyrebex.selftestplatfrom.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.contract.ShareCaseContract
import com.cyrebex.selftestplatfrom.activity.presenter.CasesPresenter
import com.cyrebex.selftestplatfrom.activity.view.CaseShareDetailActivity
import com.cyrebex.selftestplatfrom.adapter.HotCaseMoreAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterFragment
import com.cyrebex.selftestplatfrom.base.LoadMode
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import kotlinx.android.synthetic.main.fragment_share_case.*

@SuppressLint("ValidFragment")
class ShareCaseFragment(var id: String = "", var name: String = "")
    : BasePresenterFragment<ShareCaseContract.CaseView, ShareCaseContract.CaseContract>(),
        ShareCaseContract.CaseView, OnRefreshListener, OnLoadMoreListener {

    // The label is kept in the arguments too, so a fragment that the system recreates gets it back.
    init {
        arguments = Bundle().apply { putString("id", id); putString("name", name) }
    }

    // Reads id and name back from the arguments written in init; the !! throws if either key is
    // missing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = arguments!!.getString("id")!!
        name = arguments!!.getString("name")!!
    }

    // Created in initRecyclerView; showCases and the click listener both use it, so it must exist
    // before either runs.
    private lateinit var hotCaseAdapter: HotCaseMoreAdapter
    // Page index of the last request: reset to 0 by onRefresh and raised by onLoadMore, then read
    // by showCases.
    private var page = 0
    // Search text sent with every request, so load-more pages keep the same filter until
    // setSearchNameRefresh changes it.
    private var searchName = ""


    override fun getLayoutId(): Int = R.layout.fragment_share_case


    override fun createPresenter(): ShareCaseContract.CaseContract = CasesPresenter()

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        initRecyclerView()
    }


    private fun initRecyclerView() {
        hotCaseAdapter = HotCaseMoreAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)

        hotCaseAdapter.bindToRecyclerView(mRecyclerView)
        hotCaseAdapter.openLoadAnimation()

        EmptyViewHelper.showEmptyView(activity, mRecyclerView, hotCaseAdapter)

        hotCaseAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The cast holds because showCases only ever puts CasesBean items into the
                // adapter.
                val item: SexFJudicatureBean.CasesBean = hotCaseAdapter.data[position] as SexFJudicatureBean.CasesBean
                // Request code 1; onActivityResult reloads the list whatever code or result comes
                // back.
                startActivityForResult(Intent(activity, CaseShareDetailActivity::class.java)
                        .putExtra("className", name)
                        .putExtra("classIntentId", item.id), 1)
            }
        }

        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)

    }

    // The last argument is "1" only when the host activity's className extra equals the fixed
    // title string, and "0" otherwise, including when the extra is absent.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        //刷新
        getPresenter().submitCase(page, searchName, id, if (activity!!.intent.getStringExtra("className") == "成功案例分享") "1" else "0")
    }

    fun setSearchNameRefresh(search: String) {
        searchName = search
        onRefresh(mSmartRefreshLayout)
    }

    // After a refresh, page is 0, so the first load-more asks for page 1 and showCases appends its
    // items.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getPresenter().submitCase(page, searchName, id, if (activity!!.intent.getStringExtra("className") == "成功案例分享") "1" else "0")
    }

    override fun showCases(list: List<SexFJudicatureBean.CasesBean>) {

        // Example: page 0 replaces the adapter data and ends the refresh, while page 2 appends and
        // ends load-more after 500 ms. The two tests never both match.
        if (page < 1) {
            hotCaseAdapter.setNewData(list)
            mSmartRefreshLayout.finishRefresh()
        }

        if (page > 0) {
            hotCaseAdapter.addData(list)
            mSmartRefreshLayout.finishLoadMore(500)
        }

        val layoutParams: ViewGroup.LayoutParams = mRecyclerView.layoutParams

        // The list wraps its items when there is data and fills the parent when it is empty.
        if (hotCaseAdapter.data.size > 0) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        mRecyclerView.layoutParams = layoutParams
    }

    override fun showLabels(list: List<ShareCaseLabelListBean.LabellistBean>) {
    }

    // Every lazy resume reloads from the first page.
    override fun onLazyResume(loadMode: LoadMode?) {
        super.onLazyResume(loadMode)
        onRefresh(mSmartRefreshLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onRefresh(mSmartRefreshLayout)
    }


    override fun onDestroyView() {


        super.onDestroyView()
    }
}
