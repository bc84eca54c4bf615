/*
 * Builds a five-tab screen: four MySubscribeFragment pages, each given a sub type code through
 * setSubType, plus a ReservationDoctorFragment as the last page. createContentView inflates the
 * layout and binds tlMySubList and vpMySubList, so it has to run before initData. initData then
 * hands the page list and titles to the SlidingTabLayout, which drives the pager. An intent extra
 * selectNum of 1 opens the screen on the last tab.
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
import com.cyrebex.selftestplatfrom.fragment.MySubscribeFragment;
import com.cyrebex.selftestplatfrom.fragment.ReservationDoctorFragment;

import java.util.ArrayList;

/**
 * 我的预约
 */
public class MyReservationActivity extends BaseActivity {

    @BindView(R.id.tl_my_sub_list)
    SlidingTabLayout tlMySubList;
    @BindView(R.id.vp_my_sub_list)
    ViewPager vpMySubList;
    private ArrayList<Fragment> fragmentList;

    MySubscribeFragment allFragment; // 全部
    MySubscribeFragment usableFragment; // 可使用
    MySubscribeFragment usedFragment; // 已使用
    MySubscribeFragment expiredFragment; // 预约过期

    @Override
    public void initData() {
        fragmentList = new ArrayList<>();

        allFragment = new MySubscribeFragment();
        allFragment.setSubType(0);
        usableFragment = new MySubscribeFragment();
        usableFragment.setSubType(1);
        usedFragment = new MySubscribeFragment();
        // The codes do not follow tab order: the third tab (已使用) gets 3 and the fourth (预约过期) gets
        // 2.
        usedFragment.setSubType(3);
        expiredFragment = new MySubscribeFragment();
        expiredFragment.setSubType(2);
        fragmentList.add(allFragment);
        fragmentList.add(usableFragment);
        fragmentList.add(usedFragment);
        fragmentList.add(expiredFragment);
        // The doctor part (booked doctors) is the last tab; callers pass selectNum 1 to open on it.
        fragmentList.add(new ReservationDoctorFragment());
        // The titles array is matched to fragmentList by position, so both must keep five entries
        // in the same order.
        tlMySubList.setViewPager(vpMySubList, new String[]{"全部", "可使用", "已使用", "预约过期", "预约医生"}, this, fragmentList);
        if (getIntent().getIntExtra("selectNum", 0) == 1) {
            // size() - 1 is 4, the doctor tab; any other selectNum, including the default 0,
            // leaves the first tab selected.
            tlMySubList.setCurrentTab(fragmentList.size() - 1);
        }
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.fragment_my_reseration, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "我的预约";
    }

}
