/*
 * Shows a tab strip with one page per label from LabelPresenter, plus a filter popup that jumps
 * between the same tabs. initData wires the filter button and asks the presenter for labels. The
 * presenter answers through showLabels, which builds one FeatureAreaFragment and one tab title per
 * label and then creates the filter. The filter and the tab strip share the tab index: opening the
 * popup copies the current tab into the filter, and the filter's callback writes the chosen index
 * back.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.widget.LinearLayout

import com.lxj.xpopup.XPopup
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.contract.LabelContract
import com.cyrebex.selftestplatfrom.activity.presenter.LabelPresenter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean
import com.cyrebex.selftestplatfrom.fragment.FeatureAreaFragment
import com.cyrebex.selftestplatfrom.pop.FeatureAreaFilter
import kotlinx.android.synthetic.main.activity_feature_area.*

class FeatureAreaActivity : BasePresenterActivity<LabelContract.FeatureAreaViewContract, LabelContract.FeatureAreaPresenterContract>(), LabelContract.FeatureAreaViewContract {
    private var mAdapter: MyPagerAdapter? = null
    // Filled in initTabLayout in label order, so a fragment's index here equals its tab index; the
    // same list goes to both the adapter and the tab layout.
    private val mFragments = ArrayList<Fragment>()
    // Assigned only in initPop, so any reader must check isInitialized first.
    private lateinit var mFeatureAreaFilter: FeatureAreaFilter

    override fun initPresenter(): LabelContract.FeatureAreaPresenterContract {
        return LabelPresenter()
    }

    override fun initData() {
        setClickListener(ivFilter, View.OnClickListener {
            // The filter is created in onLabelList, so clicking before the label list arrives
            // does nothing. Syncing the selection first makes
            // the popup open on the tab now shown.
            if (!::mFeatureAreaFilter.isInitialized) return@OnClickListener
            mFeatureAreaFilter.setSelectItem(mSlidingTabLayout.currentTab)
            XPopup.Builder(this@FeatureAreaActivity)
                .atView(findViewById(R.id.ll_top_title))
                .asCustom(mFeatureAreaFilter).show()
        })
        // The load is requested after the click listener is set; the result arrives through
        // showLabels.
        presenter.loadLabels()
    }

    override fun createContentView(): View {
        return View.inflate(App.getAppContext(), R.layout.activity_feature_area, null)
    }


    override fun setTopTitle(): String? {
        return "特色专区"
    }

    override fun isNormalTitle(): Boolean {
        return true
    }

    // Tabs are built only for a non-empty list, so an empty result leaves the pager without pages,
    // but the filter is still created. For example, labels A, B and C give the titles [A, B, C]
    // and three fragments.
    override fun showLabels(list: List<ShareCaseLabelListBean.LabellistBean>) {
        if (list.size > 0) {
            // Each slot holds the ssicktypename of the label at that position.
            val typeStr = arrayOfNulls<String>(list.size)
            for (bean in list) {
                typeStr[list.indexOf(bean)] = bean.ssicktypename
            }
            initTabLayout(typeStr, list)
        }
        initPop(list)
    }

    private fun initPop(list: List<ShareCaseLabelListBean.LabellistBean>) {
        // Switches to the tab picked in the filter, or keeps the current tab when none is given
        mFeatureAreaFilter = FeatureAreaFilter(this@FeatureAreaActivity, list)
        {
            mSlidingTabLayout.currentTab = it ?: mSlidingTabLayout.currentTab
        }
    }


    // mTitles and list are parallel, so index i in each describes the same tab. Each fragment gets
    // its label's id, sprojectspecialremark and simgpath.
    private fun initTabLayout(mTitles: Array<String?>, list: List<ShareCaseLabelListBean.LabellistBean>) {
        for (index in mTitles.indices) {
            val id1 = list[index].id
            val sprojectspecialremark = list[index].sprojectspecialremark
            val simgpath = list[index].simgpath
            mFragments.add(FeatureAreaFragment.newInstance(id1, sprojectspecialremark, simgpath))
        }
        mAdapter = MyPagerAdapter(supportFragmentManager, mFragments, mTitles as Array<String>)
        // Tabs are spaced equally only when there are one or two; with three or more they keep
        // their own widths.
        mSlidingTabLayout.setTabSpaceEqual(mTitles.size <= 2)
        // The limit equals the page count, so with 4 labels all 4 fragments stay alive while
        // swiping.
        mViewPager.offscreenPageLimit = mTitles.size
        mSlidingTabLayout.setViewPager(mViewPager, mTitles, this, mFragments)
    }


    // Pages come straight from the shared fragment list, and titles come from the matching index
    // of mTitles.
    private class MyPagerAdapter(fm: FragmentManager, var mFragments: ArrayList<Fragment>, var mTitles: Array<String>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

    }
}
