/*
 * Connects HospitalSettledActivity's annotated fields to views found under a root view and routes
 * clicks on the scale row, city row and apply button to its onViewClicked. unbind reverses this
 * once, clearing the fields and click listeners, and throws if it is called again.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class HospitalSettledActivity_ViewBinding implements Unbinder {
    private HospitalSettledActivity target;

    private View viewSelectScale;
    private View viewSelectCity;
    private View viewApplyForSettled;

    /**
     * Searches the window's decor view, so the activity's content must already be attached.
     */
    @UiThread
    public HospitalSettledActivity_ViewBinding(HospitalSettledActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalSettledActivity_ViewBinding(final HospitalSettledActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the given description in the message when the id is missing or the view has
        // a different type.
        target.tvSettledTip = Utils.findRequiredViewAsType(source, R.id.tv_settled_tip, "field 'tvSettledTip'", TextView.class);
        target.tvSelectScale = Utils.findRequiredViewAsType(source, R.id.tv_select_scale, "field 'tvSelectScale'", TextView.class);
        // Clickable views are found as plain View and kept in a field so unbind can remove their
        // listener. Each is then cast for the target's typed field.
        view = Utils.findRequiredView(source, R.id.ll_select_scale, "field 'llSelectScale' and method 'onViewClicked'");
        target.llSelectScale = Utils.castView(view, R.id.ll_select_scale, "field 'llSelectScale'", LinearLayout.class);
        viewSelectScale = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before it
        // re-enables itself. A quick double tap therefore reaches onViewClicked, and the apply
        // request, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
        target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
        viewSelectCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_for_settled, "field 'tvApplyForSettled' and method 'onViewClicked'");
        target.tvApplyForSettled = Utils.castView(view, R.id.tv_apply_for_settled, "field 'tvApplyForSettled'", TextView.class);
        viewApplyForSettled = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalSettledActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind fails at the check above.
        this.target = null;

        target.tvSettledTip = null;
        target.tvSelectScale = null;
        target.llSelectScale = null;
        target.etName = null;
        target.etPhone = null;
        target.tvSelectCity = null;
        target.llSelectCity = null;
        target.tvApplyForSettled = null;

        // Removing the listeners stops the views from holding callbacks into the released
        // activity.
        viewSelectScale.setOnClickListener(null);
        viewSelectScale = null;
        viewSelectCity.setOnClickListener(null);
        viewSelectCity = null;
        viewApplyForSettled.setOnClickListener(null);
        viewApplyForSettled = null;
    }
}
