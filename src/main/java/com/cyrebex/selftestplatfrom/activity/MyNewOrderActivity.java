/*
 * Shows the user's orders as five tabs, each a MyOrderFragment given an order status from 0 (all)
 * to 4 (refunded). createContentView inflates the layout and binds the tab strip and pager, and
 * initData then needs them to attach the fragments with titles in the same order.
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
import com.cyrebex.selftestplatfrom.fragment.MyOrderFragment;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyNewOrderActivity extends BaseActivity {

    @BindView(R.id.tl_my_order_list)
    SlidingTabLayout tlMyOrderList;
    @BindView(R.id.vp_my_order_list)
    ViewPager vpMyOrderList;
    /**
     * The list order is the tab order and must line up with the title array given to setViewPager.
     */
    private ArrayList<Fragment> fragments;

    MyOrderFragment allFragment;
    MyOrderFragment ongoingFragment;
    MyOrderFragment completedFragment;
    MyOrderFragment expiredFragment;
    MyOrderFragment refundedFragment;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_order);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_new_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        //全部
        allFragment = new MyOrderFragment();
        // The order status is the only thing that tells the tabs apart; 0 is the unfiltered list.
        allFragment.setOrderStatus(0);
        //进行中
        ongoingFragment = new MyOrderFragment();
        ongoingFragment.setOrderStatus(1);
        //已完成
        completedFragment = new MyOrderFragment();
        completedFragment.setOrderStatus(2);
        //已失效
        expiredFragment = new MyOrderFragment();
        expiredFragment.setOrderStatus(3);
        //已退款
        refundedFragment = new MyOrderFragment();
        refundedFragment.setOrderStatus(4);
        fragments.add(allFragment);
        fragments.add(ongoingFragment);
        fragments.add(completedFragment);
        fragments.add(expiredFragment);
        fragments.add(refundedFragment);
        // Titles pair with fragments by index: "已失效" at index 3 goes with expiredFragment (status
        // 3), so a new tab needs matching entries in both.
        tlMyOrderList.setViewPager(vpMyOrderList, new String[]{"全部", "进行中", "已完成", "已失效", "已退款"}, this, fragments);
    }

}
