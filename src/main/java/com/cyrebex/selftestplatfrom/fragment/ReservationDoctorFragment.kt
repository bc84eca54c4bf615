/*
 * Shows a paged list of doctor reservations that can be filtered by status tabs. init runs
 * initViewsAndEvents, which builds five tabs, binds the adapter, registers the refresh and
 * load-more listeners, then starts the first load. Refresh and load-more both ask the presenter
 * for one page of data. The presenter answers through showDoctors. pageIndex and status are shared
 * between the tab listener, the refresh and load-more handlers, and showDoctors.
 */
package com.cyrebex.selftestplatfrom.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.adapter.ReservationDoctorAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterFragment
import com.cyrebex.selftestplatfrom.bean.ReservationDoctorBean
import com.cyrebex.selftestplatfrom.fragment.contract.DoctorContract
import com.cyrebex.selftestplatfrom.fragment.presenter.DoctorPresenter
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import kotlinx.android.synthetic.main.fragment_my_reseration_doctor.*
import java.util.ArrayList

class ReservationDoctorFragment : BasePresenterFragment<DoctorContract.View, DoctorContract.Presenter>(), DoctorContract.View, OnRefreshListener, OnLoadMoreListener{

    /**
     * The branch uses pageIndex as it is when the result arrives. At 0 the list replaces the
     * adapter data and closes the refresh header. Above 0 it is appended, so after two load-mores
     * (pageIndex 2) the third page is added to the end, and the footer closes after a 500 ms
     * delay.
     */
    override fun showDoctors(list: ArrayList<ReservationDoctorBean.DoctorPreListBean>) {
        if (pageIndex < 1) {
            reservationDoctorAdapter.setNewData(list)
            mSmartRefreshLayout.finishRefresh()
        }
        if (pageIndex > 0) {
            reservationDoctorAdapter.addData(list)
            mSmartRefreshLayout.finishLoadMore(500)
        }
    }

    override fun initPresenter(): DoctorContract.Presenter {
        return DoctorPresenter()
    }

    private lateinit var reservationDoctorAdapter: ReservationDoctorAdapter
    /**
     * Starts at 0 for the first page. onRefresh resets it to 0 and onLoadMore raises it by one.
     */
    private var pageIndex: Int = 0
    private val tabEntities = ArrayList<CustomTabEntity>()
    /**
     * Sent unchanged to loadDoctors. It stays empty for the first tab and is set by the tab
     * listener.
     */
    private var status = ""

    /**
     * Tabs carry only a title. Both icons return 0.
     */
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

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_reseration_doctor
    }

    fun initViewsAndEvents() {

        tabEntities.add(getTabEntity("全部"))
        tabEntities.add(getTabEntity("可使用"))
        tabEntities.add(getTabEntity("已使用"))
        tabEntities.add(getTabEntity("预约过期"))
        tabEntities.add(getTabEntity("已取消"))

        mCommonTabLayout.setTabData(tabEntities)


        reservationDoctorAdapter = ReservationDoctorAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        reservationDoctorAdapter.bindToRecyclerView(mRecyclerView)
        EmptyViewHelper.showEmptyView(mActivity, mRecyclerView, reservationDoctorAdapter)

        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
        mCommonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Map the selected tab to the status filter sent to the server
                status = when (position) {
                    0 -> ""
                    1 -> "1"
                    2 -> "3"
                    3 -> "2"
                    4 -> "6"
                    else -> status
                }
                // Changing the filter resets to page 0, so showDoctors replaces the list instead
                // of appending to it.
                onRefresh(mSmartRefreshLayout)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // The first load uses the empty status, which matches the first tab.
        onRefresh(mSmartRefreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The reset must come before the request so that showDoctors takes the replace branch.
        pageIndex = 0
        presenter.loadDoctors(pageIndex,status)
    }

    override fun init(bundle: Bundle?) {
        // The base init runs before the views are set up.
        super.init(bundle)
        initViewsAndEvents()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        presenter.loadDoctors(pageIndex,status)
    }
}
