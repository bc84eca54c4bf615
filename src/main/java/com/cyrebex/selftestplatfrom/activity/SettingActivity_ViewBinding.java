/*
 * Binds SettingActivity's layout views to its fields and sends clicks on six of those views to
 * onViewClicked; unbind undoes both. The constructor looks up each id under the given root view
 * and throws when a required view is missing or has the wrong type. Each clickable view is also
 * kept in a private field here, so unbind can detach its listener after the target's own fields
 * are cleared. unbind works once: a second call throws.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared; unbind checks for this.
   */
  private SettingActivity target;

  /**
   * These references stay valid after unbind nulls the activity's fields, which is why listener
   * removal uses them instead of the target's fields.
   */
  private View viewTvLoginOut;

  private View viewBtnUnbinding;

  private View viewBtnChangePassword;

  private View viewBtnTabChange;

  private View viewTvAgreement;

  private View viewBtnForgetPassword;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The activity's decor view is the search root, so every bound id must exist somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_change, "field 'btnTabChange' and method 'onViewClicked'");
    target.btnTabChange = Utils.castView(view, R.id.btn_tab_change, "field 'btnTabChange'", Button.class);
    viewBtnTabChange = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once instead of opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankId = Utils.findRequiredViewAsType(source, R.id.tv_bank_id, "field 'tvBankId'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_unbinding, "field 'btnUnbinding' and method 'onViewClicked'");
    target.btnUnbinding = Utils.castView(view, R.id.btn_unbinding, "field 'btnUnbinding'", Button.class);
    viewBtnUnbinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'onViewClicked'");
    target.btnChangePassword = Utils.castView(view, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
    viewBtnChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", Button.class);
    viewBtnForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPay and llBottom are bound as fields only, with no click handling attached.
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind, or one after a failed setup, stops here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvLoginPhone = null;
    target.btnTabChange = null;
    target.tvBankName = null;
    target.tvBankId = null;
    target.llBank = null;
    target.btnUnbinding = null;
    target.btnChangePassword = null;
    target.btnForgetPassword = null;
    target.rlPay = null;
    target.tvLoginOut = null;
    target.tvAgreement = null;
    target.llBottom = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable after unbind.
    viewBtnTabChange.setOnClickListener(null);
    viewBtnTabChange = null;
    viewBtnUnbinding.setOnClickListener(null);
    viewBtnUnbinding = null;
    viewBtnChangePassword.setOnClickListener(null);
    viewBtnChangePassword = null;
    viewBtnForgetPassword.setOnClickListener(null);
    viewBtnForgetPassword = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
