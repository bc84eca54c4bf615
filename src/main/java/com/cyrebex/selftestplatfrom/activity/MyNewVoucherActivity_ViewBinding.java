/*
 * Binds MyNewVoucherActivity's tab layout and view pager fields to the views with ids
 * tl_my_voucher_list and vp_my_voucher_list, and nulls both in unbind.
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

public class MyNewVoucherActivity_ViewBinding implements Unbinder {
  private MyNewVoucherActivity target;

  @UiThread
  public MyNewVoucherActivity_ViewBinding(MyNewVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewVoucherActivity_ViewBinding(MyNewVoucherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the quoted field in the message, so a layout change fails here rather than later.
    target.tlMyVoucherList = Utils.findRequiredViewAsType(source, R.id.tl_my_voucher_list, "field 'tlMyVoucherList'", SlidingTabLayout.class);
    target.vpMyVoucherList = Utils.findRequiredViewAsType(source, R.id.vp_my_voucher_list, "field 'vpMyVoucherList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewVoucherActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMyVoucherList = null;
    target.vpMyVoucherList = null;
  }
}
