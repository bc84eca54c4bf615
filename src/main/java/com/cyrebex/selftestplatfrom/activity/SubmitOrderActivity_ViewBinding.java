/*
 * Connects SubmitOrderActivity's annotated view fields to views in a layout, routes taps on the
 * submit view to onViewClicked, and lets unbind undo both. The one-argument constructor looks up
 * the views under the activity window's decor view, so it has to run after the content view is
 * set.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View submitView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has the wrong view
    // type, so the layout must contain all six views.
    target.tvFormName = Utils.findRequiredViewAsType(source, R.id.tv_form_name, "field 'tvFormName'", TextView.class);
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rl_order_type, "field 'rlOrderType'", RelativeLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvSubmitMoney = Utils.findRequiredViewAsType(source, R.id.tv_submit_money, "field 'tvSubmitMoney'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    submitView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target, the view fields and the click listener drops the references between
    // this binding and the activity, so neither keeps the other alive.
    this.target = null;

    target.tvFormName = null;
    target.rlOrderType = null;
    target.tvOrderName = null;
    target.tvOrderMoney = null;
    target.tvSubmitMoney = null;
    target.tvSubmitOrder = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
