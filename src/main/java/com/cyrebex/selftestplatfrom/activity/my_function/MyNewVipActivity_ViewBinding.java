/*
 * Connects MyNewVipActivity's annotated fields and its click handler to views in a given layout,
 * and clears them again. The two-argument constructor looks up each required view by id and routes
 * clicks on the benefits area, the open button and the close text to onViewClicked. unbind nulls
 * every field and detaches every listener, and may run only once.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class MyNewVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private MyNewVipActivity target;

  /**
   * Views that have listeners are kept so unbind can detach them. tv_close has no field on the
   * activity, so its view is kept only here.
   */
  private View viewVipInfoSource;

  private View btnOpenVipSource;

  private View closeSource;

  @UiThread
  public MyNewVipActivity_ViewBinding(MyNewVipActivity target) {
    // Binds against the window's decor view. The activity instead passes its own inflated view
    // through ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewVipActivity_ViewBinding(final MyNewVipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type. The string names the
    // field in that error.
    target.tvVipNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvVipEndTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_end_time, "field 'tvVipEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_vip_info, "field 'viewVipInfo' and method 'onViewClicked'");
    target.viewVipInfo = view;
    viewVipInfoSource = view;
    // Debouncing drops a repeat click that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    // Cast separately because the view was first fetched untyped so the listener could be attached
    // to it.
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    btnOpenVipSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvCurrentVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_vip_money, "field 'tvCurrentVipMoney'", TextView.class);
    target.tvNextVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_next_vip_money, "field 'tvNextVipMoney'", TextView.class);
    target.tvDiscountLeft = Utils.findRequiredViewAsType(source, R.id.tvDiscountLeft, "field 'tvDiscountLeft'", TextView.class);
    target.tvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'tvVipDiscount'", TextView.class);
    target.tvVipDiscount2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_2, "field 'tvVipDiscount2'", TextView.class);
    target.tvDiscountRight = Utils.findRequiredViewAsType(source, R.id.tvDiscountRight, "field 'tvDiscountRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeSource = view;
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
    MyNewVipActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipNo = null;
    target.tvVipEndTime = null;
    target.viewVipInfo = null;
    target.btnOpenVip = null;
    target.rlVip = null;
    target.tvCurrentVipMoney = null;
    target.tvNextVipMoney = null;
    target.tvDiscountLeft = null;
    target.tvVipDiscount = null;
    target.tvVipDiscount2 = null;
    target.tvDiscountRight = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewVipInfoSource.setOnClickListener(null);
    viewVipInfoSource = null;
    btnOpenVipSource.setOnClickListener(null);
    btnOpenVipSource = null;
    closeSource.setOnClickListener(null);
    closeSource = null;
  }
}
