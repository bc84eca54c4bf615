/*
 * Shows a paged list of coupons filtered by a status tab. Tab selection sets `status` and restarts
 * from page 0. Pull-to-refresh and load-more ask the presenter for a page index and status. The
 * presenter returns results through `showCoupons`, which replaces or appends rows depending on
 * `pageSize`. `init` calls `initViews` before `initRecyclerView`, so the first load request is
 * sent before the adapter is created.
 */
package com.cyrebex.selftestplatfrom.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.adapter.CouponShoppingAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterFragment
import com.cyrebex.selftestplatfrom.bean.CouponsBean
import com.cyrebex.selftestplatfrom.dialog.TipDialogManager
import com.cyrebex.selftestplatfrom.fragment.contract.CouponsContract
import com.cyrebex.selftestplatfrom.fragment.presenter.CouponsPresenter
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import kotlinx.android.synthetic.main.frament_my_coupon.*

/**
 * desc 购物中心
 */
class CouponShoppingFragment : BasePresenterFragment<CouponsContract.View, CouponsContract.Presenter>(),
                CouponsContract.View, OnRefreshListener, OnLoadMoreListener {

    // Zero-based page index sent to the presenter, not a page length: refresh resets it to 0 and
    // each load-more adds 1.
    private var pageSize = 0
    private val mTabEntities = ArrayList<CustomTabEntity>()
    // Status filter passed with every request; the empty string is sent for the first tab and on
    // the initial load.
    private var status = ""
    lateinit var mCouponConfirmOrderAdapter: CouponShoppingAdapter

    private fun getTabEntity(title: String): CustomTabEntity {
        return TabEntity(title)
    }

    private fun initRecyclerView() {
        mCouponConfirmOrderAdapter = CouponShoppingAdapter()
        mCouponConfirmOrderAdapter.bindToRecyclerView(mRecyclerView)
        mCouponConfirmOrderAdapter.openLoadAnimation()
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // A tap first dismisses any open tip dialog, then shows the tapped coupon's
        // `scouponremark` with a callback that does nothing.
        mCouponConfirmOrderAdapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //优惠券说明dialog展示
                TipDialogManager.getInstance()!!.dismiss()
                TipDialogManager.getInstance()!!.showVoucherTip(activity!!,"免费商品说明",
                        (mCouponConfirmOrderAdapter.data[position]).scouponremark, EmptyCallback)
            }
        }

        EmptyViewHelper.showEmptyView(activity,mRecyclerView, mCouponConfirmOrderAdapter)
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun initPresenter(): CouponsContract.Presenter {
        return CouponsPresenter()
    }

    // Resetting to page 0 makes `showCoupons` replace the list and end the refresh animation
    // rather than append.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageSize = 0
        presenter.loadCoupons(pageSize, status)
    }
    // No-op callback for the voucher tip, so closing the dialog triggers nothing.
    private object EmptyCallback : () -> Unit{
        override fun invoke() {
        }
    }
    fun initViews() {
        mCommonTabLayout.visibility = View.VISIBLE
        mTabEntities.add(getTabEntity("全部"))
        mTabEntities.add(getTabEntity("待使用"))
        mTabEntities.add(getTabEntity("已使用"))
        mTabEntities.add(getTabEntity("已过期"))
        mCommonTabLayout.setTabData(mTabEntities)
        mCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Positions outside 0 to 3 keep the current status. Every other tab change maps to
                // its status code.
                status = when (position) {
                    0 -> ""
                    1 -> "2"
                    2 -> "1"
                    3 -> "3"
                    else -> status
                }
                // A tab change reloads from the first page, so rows from the previous filter are
                // replaced, not mixed.
                onRefresh(mSmartRefreshLayout)
            }
            override fun onTabReselect(position: Int) {
            }
        })
        onRefresh(mSmartRefreshLayout)
    }

    override fun getLayoutId(): Int {
        return R.layout.frament_my_coupon
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        initViews()
        initRecyclerView()

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After one refresh and two load-mores, the index is 2. The result is then appended.
        pageSize++
        presenter.loadCoupons(pageSize, status)
    }

    // With index 0, the list is replaced, so an empty result clears the rows. Any index above 0
    // appends the result and ends load-more after 500 ms.
    override fun showCoupons(list:ArrayList<CouponsBean>) {
        if (pageSize < 1) {
            mCouponConfirmOrderAdapter.setNewData(list)
            mSmartRefreshLayout.finishRefresh()
        }
        if (pageSize > 0) {
            mCouponConfirmOrderAdapter.addData(list)
            mSmartRefreshLayout.finishLoadMore(500)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Text-only tab for the tab layout: both icon ids return 0 and only the title is used.
    class TabEntity constructor(private val title: String) : CustomTabEntity {
        override fun getTabUnselectedIcon(): Int {
            return 0
        }

        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }
    }
}
