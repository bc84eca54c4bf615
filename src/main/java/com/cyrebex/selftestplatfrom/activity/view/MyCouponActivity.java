/*
 * Puts two fragment tabs on one pager, own coupons and the shopping centre, then switches to the
 * tab whose index the caller passed, or to the first tab when no index is given.
 */
package com.cyrebex.selftestplatfrom.activity.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.fragment.CouponItemFragment;
import com.cyrebex.selftestplatfrom.fragment.CouponShoppingFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的优惠券: my coupons and the goods coupons, one tab each; the extra "selectNum" picks the tab.
 */
public class MyCouponActivity extends BaseActivity {

    @Override
    public View createContentView() {
        return View.inflate(App.getAppContext(), R.layout.activity_my_coupon, null);
    }

    @Override
    public void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Order matters: index 0 is CouponItemFragment and 1 is CouponShoppingFragment, so
        // selectNum 1 opens 购物中心; the titles array must keep the same order.
        fragments.add(new CouponItemFragment());
        fragments.add(new CouponShoppingFragment());
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tl_my_coupon);
        tabLayout.setViewPager((ViewPager) findViewById(R.id.vp_my_coupon),
                new String[]{"我的优惠券", "购物中心"}, this, fragments);
        tabLayout.setCurrentTab(getIntent().getIntExtra("selectNum", 0));
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "我的优惠券";
    }
}
