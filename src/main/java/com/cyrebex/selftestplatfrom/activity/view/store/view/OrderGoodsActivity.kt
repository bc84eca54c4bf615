/*
 * Shows the store orders in a pull-to-refresh list that loads one page at a time through the
 * presenter. Refresh resets page to 1, and load-more advances it before asking for that page.
 * showOrders then reads page to decide whether to replace the list, append to it or mark the end.
 * Tapping an order, or any of its child views other than the tvAddGoods button, opens
 * OrderDetailActivity with the order id.
 */
package com.cyrebex.selftestplatfrom.activity.view.store.view

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.contract.OrderListContract
import com.cyrebex.selftestplatfrom.activity.view.presenter.OrderListPresenter
import com.cyrebex.selftestplatfrom.adapter.OrderGoodsAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.layout_refresh_list.*

/** 商城订单: the user's store orders, page by page; an order opens its detail, 再次购买 adds its goods to the cart. */
class OrderGoodsActivity : BasePresenterActivity<OrderListContract.View, OrderListContract.Presenter>(),
        OrderListContract.View, OnRefreshListener, OnLoadMoreListener {
    private val orderAdapter = OrderGoodsAdapter()
    // The page last requested; showOrders relies on it still matching the page the result belongs
    // to.
    private var page = 1

    override fun createPresenter(): OrderListContract.Presenter = OrderListPresenter()

    override fun createContentView(): View = View.inflate(this, R.layout.layout_refresh_list, null)

    override fun setTopTitle(): String? = "商城订单"

    override fun isNormalTitle(): Boolean = true

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        orderAdapter.bindToRecyclerView(mRecyclerView)
        EmptyViewHelper.showEmptyView(this, mRecyclerView, orderAdapter)
        orderAdapter.setOnItemClickListener { _, _, position -> openOrder(orderAdapter.data[position]) }
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            val order = orderAdapter.data[position]
            if (view.id == R.id.tvAddGoods) {
                // Sends the order's goods as two comma-joined strings in the same order, e.g.
                // goods a and b with counts 2 and 1 give "a,b" and "2,1".
                presenter.loadOrders(order.listGoods.joinToString(",") { it.goodsId },
                        order.listGoods.joinToString(",") { it.goodsCount.toString() }, true, "1")
            } else openOrder(order)
        }
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        // The first page is loaded through the same path as a pull to refresh.
        onRefresh(mSmartRefreshLayout)
    }

    private fun openOrder(order: OrderBean) =
            startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("classIntentId", order.orderId))

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter.loadPage(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.loadPage(page)
    }

    override fun showOrders(orderList: ArrayList<OrderBean>) {
        if (page == 1) {
            orderAdapter.setNewData(orderList)
            mSmartRefreshLayout.finishRefresh()
        } else if (orderList.isEmpty()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            orderAdapter.addData(orderList)
            mSmartRefreshLayout.finishLoadMore(0)
        }
    }
}
