/*
 * Finds the SlidingTabLayout and ViewPager of a MyNewOrderActivity by ID and stores them in its
 * fields. unbind() nulls those fields and throws if it is called again.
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

public class MyNewOrderActivity_ViewBinding implements Unbinder {
    private MyNewOrderActivity target;

    @UiThread
    public MyNewOrderActivity_ViewBinding(MyNewOrderActivity target) {
        // Searches the window's decor view, so both IDs must be in the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNewOrderActivity_ViewBinding(MyNewOrderActivity target, View source) {
        this.target = target;

        // Throws when the view is missing or of the wrong type, so a layout mismatch fails during
        // binding.
        target.tlMyOrderList = Utils.findRequiredViewAsType(source, R.id.tl_my_order_list, "field 'tlMyOrderList'", SlidingTabLayout.class);
        target.vpMyOrderList = Utils.findRequiredViewAsType(source, R.id.vp_my_order_list, "field 'vpMyOrderList'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNewOrderActivity target = this.target;
        // The target reference doubles as the bound flag, so a repeat unbind() is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMyOrderList = null;
        target.vpMyOrderList = null;
    }
}
