/*
 * Finds the tab strip and pager of a MyConsultationListActivity by ID and stores them in its
 * fields. unbind() clears those fields and may run only once, because the nulled target reference
 * marks the bindings as gone.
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

public class MyConsultationListActivity_ViewBinding implements Unbinder {
    private MyConsultationListActivity target;

    @UiThread
    public MyConsultationListActivity_ViewBinding(MyConsultationListActivity target) {
        // Binds against the decor view, so the activity's content must already hold both views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyConsultationListActivity_ViewBinding(MyConsultationListActivity target, View source) {
        this.target = target;

        // Throws if the ID is missing or the view is not a SlidingTabLayout, so layout mistakes
        // show up when binding.
        target.tlMyConsultationList = Utils.findRequiredViewAsType(source, R.id.tl_my_consultation_list, "field 'tlMyConsultationList'", SlidingTabLayout.class);
        target.vpMyConsultationList = Utils.findRequiredViewAsType(source, R.id.vp_my_consultation_list, "field 'vpMyConsultationList'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConsultationListActivity target = this.target;
        // A second unbind() fails here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMyConsultationList = null;
        target.vpMyConsultationList = null;
    }
}
