/*
 * Looks up the tab strip and pager by id in a source view, casts them and stores them in the
 * activity's fields; unbind clears those fields and detaches itself from the activity.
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

/**
 * Binds the tab strip and pager of MyReservationActivity; a missing id in the layout makes binding
 * throw.
 */
public class MyReservationActivity_ViewBinding implements Unbinder {
    private MyReservationActivity target;

    @UiThread
    public MyReservationActivity_ViewBinding(MyReservationActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReservationActivity_ViewBinding(MyReservationActivity target, View source) {
        this.target = target;

        target.tlMySubList = Utils.findRequiredViewAsType(source, R.id.tl_my_sub_list, "field 'tlMySubList'",
                SlidingTabLayout.class);
        target.vpMySubList = Utils.findRequiredViewAsType(source, R.id.vp_my_sub_list, "field 'vpMySubList'",
                ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReservationActivity target = this.target;
        // target is nulled just below, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMySubList = null;
        target.vpMySubList = null;
    }
}
