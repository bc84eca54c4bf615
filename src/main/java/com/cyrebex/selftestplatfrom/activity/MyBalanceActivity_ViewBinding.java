/*
 * Wires a MyBalanceActivity to its layout. The constructor looks up the title, balance and
 * VIP-policy text views and the withdraw button by ID and stores them in the activity's fields. It
 * then gives both the withdraw button and the back view debounced click listeners that forward to
 * the activity's single onViewClicked(View) handler. unbind() undoes all of this and may run only
 * once per instance.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
    private MyBalanceActivity target;

    /**
     * Kept so that unbind() can still detach the withdraw button's listener after it has nulled
     * the activity's field.
     */
    private View btnWithdrawView;

    /**
     * The back view has no field on the activity, so this reference is the only handle unbind()
     * has for removing its listener.
     */
    private View extraClickView;

    @UiThread
    public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
        // Searches the window's decor view, so every required ID must exist somewhere in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.tvVipPolicy = Utils.findRequiredViewAsType(source, R.id.tv_vip_policy, "field 'tvVipPolicy'", TextView.class);
        // findRequiredView throws at once if the ID is missing, so a layout without the withdraw
        // button fails here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        btnWithdrawView = view;
        // The debouncing listener drops rapid repeat taps, so onViewClicked sees only one of them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_event, "method 'onViewClicked'");
        extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBalanceActivity target = this.target;
        // The target reference is the only marker of bound state, so a second unbind() is rejected
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvAccountBalance = null;
        target.tvVipPolicy = null;
        target.btnWithdraw = null;

        // Listeners are removed so the views no longer hold anonymous classes that reference the
        // activity.
        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
        extraClickView.setOnClickListener(null);
        extraClickView = null;
    }
}
