/*
 * Shows a paged, pull-to-refresh list of the user's coupons, filtered by a status code. The
 * refresh layout calls onRefresh, which resets the page counter to 0, and onLoadMore, which
 * increments it; both ask the presenter to load that page for the current status. The presenter
 * hands results back to showMyCoupons, which uses the shared pageSize to decide whether to replace
 * or append. Tapping a coupon opens its detail screen.
 */
package com.cyrebex.selftestplatfrom.fragment

import android.os.Bundle
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.MyCouponDetailActivity
import com.cyrebex.selftestplatfrom.adapter.MyCouponAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterFragment
import com.cyrebex.selftestplatfrom.bean.MyCouponBean
import com.cyrebex.selftestplatfrom.fragment.contract.MyCouponContract
import com.cyrebex.selftestplatfrom.fragment.presenter.MyCouponPresenter
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import kotlinx.android.synthetic.main.frament_my_coupon.*

class CouponItemFragment : BasePresenterFragment<MyCouponContract.View, MyCouponContract.Presenter>(), MyCouponContract.View, OnRefreshListener, OnLoadMoreListener {
    override fun initPresenter(): MyCouponContract.Presenter {
        return MyCouponPresenter()
    }

    /**
     * 分页位置
     */
    private var pageSize = 0

    /**
     * 优惠券状态标签
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()

    /**
     * "" 全部 2 待使用 1 已使用 3 已过期
     */
    private var status = ""

    // Builds a text-only tab: both icon ids are 0, so only the title is shown.
    private fun getTabEntity(title: String): CustomTabEntity {
        return object : CustomTabEntity {
            override fun getTabTitle(): String {
                return title
            }

            override fun getTabSelectedIcon(): Int {
                return 0
            }

            override fun getTabUnselectedIcon(): Int {
                return 0
            }
        }
    }

    /**
     * 优惠券适配器
     */
    private lateinit var mMyCouponAdapter: MyCouponAdapter

    private fun initRecyclerView() {
        mMyCouponAdapter = MyCouponAdapter()
        //绑定适配器
        mMyCouponAdapter.bindToRecyclerView(mRecyclerView)
        mMyCouponAdapter.openLoadAnimation()
        //设置点击事件
        mMyCouponAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val mMyCouponBean = mMyCouponAdapter.data[position]
            val bundle = Bundle()
            // The coupon bean travels as a Serializable under the key "classData", so the detail
            // screen needs that same key to read it.
            bundle.putSerializable("classData", mMyCouponBean)
            startActivity(Intent(context,MyCouponDetailActivity::class.java).putExtras(bundle))
        }

        mRecyclerView.layoutManager = LinearLayoutManager(context)

        val ctx = context
        EmptyViewHelper.showEmptyView(ctx, mRecyclerView, mMyCouponAdapter)

        // Both gestures are routed to this fragment's own onRefresh and onLoadMore.
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)

    }

    /**
     * 初始化视图和事件
     */
    fun initViewsAndEvents() {
        // The tab bar still gets its data and listener but stays hidden.
        mCommonTabLayout.visibility =View.GONE
        mTabEntities.add(getTabEntity("全部"))
        mTabEntities.add(getTabEntity("待使用"))
        mTabEntities.add(getTabEntity("已使用"))
        mTabEntities.add(getTabEntity("已过期"))
        mCommonTabLayout.setTabData(mTabEntities)
        initRecyclerView()
        mCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab order does not follow the status codes: tab 1 (to be used) sends "2", tab 2
                // (used) sends "1", and tab 3 (expired) sends "3". An empty string asks for all
                // coupons.
                when (position) {
                    0 -> status = ""
                    1 -> status = "2"
                    2 -> status = "1"
                    3 -> status = "3"
                }
                // Changing the filter restarts at page 0, so the new results replace the old list.
                onRefresh(mSmartRefreshLayout)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // The first load runs after initRecyclerView because showMyCoupons needs the adapter to
        // exist.
        onRefresh(mSmartRefreshLayout)
    }

    /**
     * 初始化视图参数
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initViewsAndEvents()
    }

    override fun getLayoutId(): Int {
        return R.layout.frament_my_coupon
    }

    /**
     * 我的优惠券列表
     * @param list ArrayList<MyCouponBean>
     */
    override fun showMyCoupons(list: ArrayList<MyCouponBean>) {
        // pageSize 0 marks a refresh result, so the list is replaced. Any later page is appended.
        // For example, after two load-mores pageSize is 2 and the list grows.
        if (pageSize < 1) {
            mMyCouponAdapter.setNewData(list)
            mSmartRefreshLayout.finishRefresh()
        }
        if (pageSize > 0) {
            mMyCouponAdapter.addData(list)
            // Ends the load-more indicator after a 500 ms delay.
            mSmartRefreshLayout.finishLoadMore(500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes showMyCoupons replace the list instead of appending to it.
        pageSize = 0
        mPresenter.loadMyCoupons(pageSize,status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request, so the response is treated as an extra
        // page.
        pageSize++
        mPresenter.loadMyCoupons(pageSize,status)
    }
}
