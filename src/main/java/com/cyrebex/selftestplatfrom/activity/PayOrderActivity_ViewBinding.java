/*
 * Connects PayOrderActivity's layout to its fields. The constructor looks up each view by id in a
 * root view and stores it on the activity. It also routes clicks on the rows rlWeichatPay,
 * rlAlipay and rlUnionPay, and on the tvSurePay button, to the activity's onViewClicked. unbind
 * reverses this by nulling those fields and detaching the four click listeners, and it may run
 * only once per binding.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * Clickable views are kept here as well as on the activity, so unbind can still remove their
   * listeners after the activity fields are nulled.
   */
  private View viewRlWeichatPay;

  private View viewRlAlipay;

  private View viewTvSurePay;

  private View viewRlUnionPay;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view is not of the declared class.
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.cbWechatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat_pay, "field 'cbWechatPay'", CheckBox.class);
    // One lookup serves both the field and the click handler; the shared view variable is reused
    // for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.rl_weichat_pay, "field 'rlWeichatPay' and method 'onViewClicked'");
    target.rlWeichatPay = Utils.castView(view, R.id.rl_weichat_pay, "field 'rlWeichatPay'", RelativeLayout.class);
    viewRlWeichatPay = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, then passes the clicked view so one handler can serve all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    viewRlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_pay, "field 'tvSurePay' and method 'onViewClicked'");
    target.tvSurePay = Utils.castView(view, R.id.tv_sure_pay, "field 'tvSurePay'", TextView.class);
    viewTvSurePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbUnionPay = Utils.findRequiredViewAsType(source, R.id.cb_union_pay, "field 'cbUnionPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_union_pay, "field 'rlUnionPay' and method 'onViewClicked'");
    target.rlUnionPay = Utils.castView(view, R.id.rl_union_pay, "field 'rlUnionPay'", RelativeLayout.class);
    viewRlUnionPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderMoney = null;
    target.cbWechatPay = null;
    target.rlWeichatPay = null;
    target.cbAlipay = null;
    target.rlAlipay = null;
    target.tvSurePay = null;
    target.cbUnionPay = null;
    target.rlUnionPay = null;

    // Listeners are removed through the views kept in this binding, since the activity's own
    // fields were nulled just above.
    viewRlWeichatPay.setOnClickListener(null);
    viewRlWeichatPay = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewTvSurePay.setOnClickListener(null);
    viewTvSurePay = null;
    viewRlUnionPay.setOnClickListener(null);
    viewRlUnionPay = null;
  }
}
