/*
 * Shows the user's vouchers as five tabs over a ViewPager, each tab backed by its own
 * MyVoucherFragment with a voucher type from 0 to 4. createContentView inflates the layout and
 * binds the tab layout and pager. initData then builds the fragments and hands them, with their
 * titles, to the sliding tab layout, which wires itself to the pager. Titles and fragments are
 * matched by index.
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
import com.cyrebex.selftestplatfrom.fragment.MyVoucherFragment;

import java.util.ArrayList;

/**
 * 代表券
 */
public class MyNewVoucherActivity extends BaseActivity {
    @BindView(R.id.tl_my_voucher_list)
    SlidingTabLayout tlMyVoucherList;
    @BindView(R.id.vp_my_voucher_list)
    ViewPager vpMyVoucherList;

    /**
     * Pager pages in tab order: index i holds the fragment whose voucher type is i.
     */
    private ArrayList<Fragment> fragments;

    /* 全部 */
    MyVoucherFragment allFragment;
    /* 可使用*/
    MyVoucherFragment usableFragment;
    /* 已使用 */
    MyVoucherFragment usedFragment;
    /* 预约过期 */
    MyVoucherFragment expiredFragment;
    /* 已退款 */
    MyVoucherFragment refundedFragment;

    @Override
    public void initData() {
        fragments = new ArrayList<>();

        allFragment = new MyVoucherFragment();
        allFragment.setVoucherType(0);
        usableFragment = new MyVoucherFragment();
        usableFragment.setVoucherType(1);
        usedFragment = new MyVoucherFragment();
        usedFragment.setVoucherType(2);
        expiredFragment = new MyVoucherFragment();
        expiredFragment.setVoucherType(3);
        refundedFragment = new MyVoucherFragment();
        refundedFragment.setVoucherType(4);

        fragments.add(allFragment);
        fragments.add(usableFragment);
        fragments.add(usedFragment);
        fragments.add(expiredFragment);
        fragments.add(refundedFragment);

        // Title i labels fragments.get(i), so the array and the list must keep the same length and
        // order: all, usable, used, reservation expired, refunded.
        tlMyVoucherList.setViewPager(vpMyVoucherList, new String[] {"全部", "可使用", "已使用",
                "预约过期", "已退款"}, this, fragments);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_new_voucher, null);
        // initData dereferences both bound views, so it relies on this bind having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_voucher);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
