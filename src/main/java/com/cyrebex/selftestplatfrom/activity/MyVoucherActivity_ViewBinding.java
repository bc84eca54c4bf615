/*
 * Binds the voucher screen's RecyclerView and SmartRefreshLayout into fields of MyVoucherActivity,
 * and unbind sets both back to null. The one-argument constructor searches the window's decor
 * view. Each binder can be unbound only once: the first unbind clears its target reference, so a
 * second call throws IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class MyVoucherActivity_ViewBinding implements Unbinder {
  private MyVoucherActivity target;

  @UiThread
  public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherActivity_ViewBinding(MyVoucherActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error ButterKnife raises when the id is missing
    // from the source view or has a different view type.
    target.recyclerMyVoucher = Utils.findRequiredViewAsType(source, R.id.recycler_my_voucher, "field 'recyclerMyVoucher'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyVoucher = null;
    target.refreshLayout = null;
  }
}
