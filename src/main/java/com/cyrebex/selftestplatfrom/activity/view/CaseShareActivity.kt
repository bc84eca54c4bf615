/*
 * Opens with the title from the intent, asks the presenter for case labels, and in showLabels
 * builds one ShareCaseFragment per label and attaches them to the tab layout. The search button
 * forwards the trimmed search text to whichever fragment is on screen; showCases has nothing to do
 * here.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.support.v4.app.Fragment
import android.view.View
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.contract.ShareCaseContract
import com.cyrebex.selftestplatfrom.activity.presenter.CasesPresenter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean
import com.cyrebex.selftestplatfrom.fragment.ShareCaseFragment
import kotlinx.android.synthetic.main.activity_case_share.*

/** 成功/失败案例分享 (extra className): a tab of ShareCaseFragment per case label, searched by name. */
class CaseShareActivity : BasePresenterActivity<ShareCaseContract.CaseView, ShareCaseContract.CaseContract>(),
        ShareCaseContract.CaseView {
    private val mFragments = ArrayList<Fragment>()

    override fun createPresenter(): ShareCaseContract.CaseContract = CasesPresenter()

    override fun createContentView(): View = View.inflate(this, R.layout.activity_case_share, null)

    override fun setTopTitle(): String? = intent.getStringExtra("className")

    override fun isNormalTitle(): Boolean = true

    override fun initView() {
        setThrottledClickListener(tvSearch, View.OnClickListener {
            // The guard skips a search tapped before the labels arrive, when there is no page to
            // index.
            if (mFragments.isNotEmpty())
                (mFragments[mViewPager.currentItem] as ShareCaseFragment).setSearchNameRefresh(etSearch.text.toString().trim())
        })
        presenter.loadCaseDetail()
    }

    override fun showLabels(labels: List<ShareCaseLabelListBean.LabellistBean>) {
        val titles = labels.map { it.slabelname }.toTypedArray()
        labels.forEach { mFragments.add(ShareCaseFragment(it.id, it.slabelname)) }
        // A limit equal to the tab count keeps every page in memory instead of letting the pager
        // destroy off-screen ones.
        mViewPager.offscreenPageLimit = titles.size
        mSlidingTabLayout.setViewPager(mViewPager, titles, this, mFragments)
    }

    override fun showCases(cases: List<SexFJudicatureBean.CasesBean>) {}
}
