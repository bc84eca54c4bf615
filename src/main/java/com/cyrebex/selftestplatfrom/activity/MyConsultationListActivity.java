/*
 * Shows the user's consultations as three tabs: all, ongoing and completed. Each tab is a
 * MyConsultationListFragment given consult type 0, 1 or 2. createContentView must bind the tab
 * strip and pager before initData uses them to attach the fragments with their titles.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.fragment.MyConsultationListFragment;

import java.util.ArrayList;

/**
 * 我的会诊列表
 */
public class MyConsultationListActivity extends BaseActivity {

    @BindView(R.id.tl_my_consultation_list)
    SlidingTabLayout tlMyConsultationList;
    @BindView(R.id.vp_my_consultation_list)
    ViewPager vpMyConsultationList;
    /**
     * Its order sets the tab order and must match the titles passed to setViewPager.
     */
    private ArrayList<Fragment> fragments;

    MyConsultationListFragment allFragment;
    MyConsultationListFragment ongoingFragment;
    MyConsultationListFragment completedFragment;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_consult);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_consultation_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        //全部
        allFragment = new MyConsultationListFragment();
        // The consult type is the only thing that tells the fragments apart; 0 is the unfiltered
        // tab.
        allFragment.setConsultType(0);
        //进行中
        ongoingFragment = new MyConsultationListFragment();
        ongoingFragment.setConsultType(1);
        //已完成
        completedFragment = new MyConsultationListFragment();
        completedFragment.setConsultType(2);
        fragments.add(allFragment);
        fragments.add(ongoingFragment);
        fragments.add(completedFragment);
        // Titles and fragments are paired by index, so "进行中" at index 1 goes with ongoingFragment
        // (type 1).
        tlMyConsultationList.setViewPager(vpMyConsultationList, new String[]{"全部", "进行中", "已完成"}, this, fragments);
    }
}
