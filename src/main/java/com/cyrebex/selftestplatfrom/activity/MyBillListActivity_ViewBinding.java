/*
 * Looks up the SlidingTabLayout and ViewPager in a MyBillListActivity's view tree and assigns them
 * to its fields. unbind() nulls those fields and throws if it is called a second time.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyrebex.selftestplatfrom.R;

public class MyBillListActivity_ViewBinding implements Unbinder {
    private MyBillListActivity target;

    @UiThread
    public MyBillListActivity_ViewBinding(MyBillListActivity target) {
        // Uses the window's decor view as the search root, so both IDs must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBillListActivity_ViewBinding(MyBillListActivity target, View source) {
        this.target = target;

        // The required lookup throws if the ID is missing or the view has another type, rather
        // than leaving a null field.
        target.tlMyBillList = Utils.findRequiredViewAsType(source, R.id.tl_my_bill_list, "field 'tlMyBillList'", SlidingTabLayout.class);
        target.vpMyBillList = Utils.findRequiredViewAsType(source, R.id.vp_my_bill_list, "field 'vpMyBillList'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBillListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMyBillList = null;
        target.vpMyBillList = null;
    }
}
