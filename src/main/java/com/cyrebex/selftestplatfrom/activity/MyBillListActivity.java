/*
 * Shows the user's bills as five swipeable tabs, each a MyBillListFragment told which bill type to
 * list. createContentView inflates the layout and binds the tab strip and pager, which initData
 * needs, so binding must happen before initData runs. initData then builds the fragments with
 * types 0 to 4 and hands them, with matching titles, to the SlidingTabLayout.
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
import com.cyrebex.selftestplatfrom.fragment.MyBillListFragment;

import java.util.ArrayList;

/**
 * 我的账单页
 */
public class MyBillListActivity extends BaseActivity {

    @BindView(R.id.tl_my_bill_list)
    SlidingTabLayout tlMyBillList;
    @BindView(R.id.vp_my_bill_list)
    ViewPager vpMyBillList;
    /**
     * The order in this list is the tab order, and it must match the title array given to
     * setViewPager.
     */
    private ArrayList<Fragment> fragments;

    MyBillListFragment allFragment;
    MyBillListFragment rechargeFragment;
    MyBillListFragment withdrawFragment;
    MyBillListFragment rewardFragment;
    MyBillListFragment feeFragment;


    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_bill);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_bill_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        //全部
        allFragment = new MyBillListFragment();
        // The bill type is the only thing that tells the five fragments apart; 0 is the all-bills
        // tab.
        allFragment.setBillType(0);
        //充值
        rechargeFragment = new MyBillListFragment();
        rechargeFragment.setBillType(1);
        //提现
        withdrawFragment = new MyBillListFragment();
        withdrawFragment.setBillType(2);
        //平台奖励
        rewardFragment = new MyBillListFragment();
        rewardFragment.setBillType(3);
        //手续费
        feeFragment = new MyBillListFragment();
        feeFragment.setBillType(4);
        fragments.add(allFragment);
        fragments.add(rechargeFragment);
        fragments.add(withdrawFragment);
        fragments.add(rewardFragment);
        fragments.add(feeFragment);
        // Titles pair with fragments by position: index 2, "提现", goes with withdrawFragment (type
        // 2), so a new tab must be added at the same index in both.
        tlMyBillList.setViewPager(vpMyBillList, new String[]{"全部", "充值", "提现", "平台奖励", "手续费"}, this, fragments);
    }
}
