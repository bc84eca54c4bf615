/*
 * Lets a member pick free items from their membership and submit the picks. initView asks the
 * presenter for the items and the membership info. The presenter answers through showVipItems,
 * which reads the allowed count, builds the adapter and fills the list, and through showPayResult.
 * Each item click re-checks whether the confirm button may be used. Confirming sends the selected
 * ids to purchaseVip, and onPaySuccess then moves on to MyCouponActivity.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.contract.VipContract
import com.cyrebex.selftestplatfrom.activity.presenter.MyPagePresenter
import com.cyrebex.selftestplatfrom.adapter.SelectVipItemAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.SelectVipItem
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import kotlinx.android.synthetic.main.activity_select_vip_item.*

class SelectVipItemActivity : BasePresenterActivity<VipContract.MyPageView, VipContract.MyPageContract>(), VipContract.MyPageView {

    private lateinit var vipItemAdapter: SelectVipItemAdapter

    // Number of items that may be chosen. It stays 0 until showVipItems reads it from a non-empty
    // list.
    private var selectNum = 0

    override fun createPresenter(): VipContract.MyPageContract {
        return MyPagePresenter()
    }

    fun initRecyclerView() {
        // Created only after selectNum is known. The first argument is true only when more than
        // one item may be chosen.
        vipItemAdapter = SelectVipItemAdapter(selectNum > 1, selectNum)
        vipItemAdapter.openLoadAnimation()
        vipItemAdapter.bindToRecyclerView(mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this@SelectVipItemActivity)
        vipItemAdapter.setOnItemClickListener { adapter, view, position ->
            // confirmation is only possible once every available choice is taken
            if (vipItemAdapter.selectedCount() + vipItemAdapter.usedCount() == selectNum) {
                cbConfirm.isEnabled = true
                cbConfirm.isClickable = true
                cbConfirm.isChecked = true
            } else {
                cbConfirm.isEnabled = false
                cbConfirm.isClickable = false
                cbConfirm.isChecked = false
            }
        }
        EmptyViewHelper.showEmptyView(this@SelectVipItemActivity, mRecyclerView, vipItemAdapter)
    }

    @SuppressLint("SetTextI18n")
    override fun showPayResult(vipName: String) {
        // The name from the presenter is shown with a fixed suffix.
        tvVip.text = vipName+"权益"
    }

    override fun onPaySuccess() {
        // The next screen gets a selectNum extra fixed at 1.
        startActivity(Intent(this@SelectVipItemActivity, MyCouponActivity::class.java).putExtra("selectNum", 1))
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        presenter.loadVipItems()
        presenter.loadVipInfo()
        cbConfirm.setThrottledClickListener {
            cbConfirm.isChecked = true
            // The ids are collected as "3,7," and the trailing comma is cut off, giving "3,7". If
            // nothing is selected, no purchase is requested.
            var ids = ""
            vipItemAdapter.data.filter { it.isSelected }.forEach{
                ids += "${it.id},"
            }
            if (ids.isNotEmpty())
                presenter.purchaseVip(ids.substring(0, ids.length-1))
        }
    }

    override fun createContentView(): View {
        return View.inflate(App.getAppContext(), R.layout.activity_select_vip_item, null)
    }

    @SuppressLint("SetTextI18n")
    override fun showVipItems(list: ArrayList<SelectVipItem>) {
        if (list.isNotEmpty())
            // The first item's iterms is taken as the allowed count for the whole list.
            selectNum = list[0].iterms
        // Each call builds a new adapter, replacing the previous one.
        initRecyclerView()
        vipItemAdapter.setNewData(list)
        // Runs 500 ms later and shows the choices left. For example, 3 allowed and 1 used gives
        // "(任选2项)".
        tvCount.postDelayed({
            tvCount.text = "(任选${selectNum - vipItemAdapter.usedCount()}项)"
        }, 500)
    }

    override fun getDefaultTitle(): String? = "会员免费项目"

    override fun hasTitleBar(): Boolean = true

}
