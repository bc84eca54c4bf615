/*
 * Connects the voucher fragment's list and refresh layout fields to views looked up by id, and
 * clears them later. The constructor throws when either view is missing or of the wrong type.
 * unbind nulls the stored target first, so a repeated call throws, and then sets both view fields
 * to null.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class MyVoucherFragment_ViewBinding implements Unbinder {
  private MyVoucherFragment target;

  @UiThread
  public MyVoucherFragment_ViewBinding(MyVoucherFragment target, View source) {
    this.target = target;

    target.recyclerMyVoucher = Utils.findRequiredViewAsType(source, R.id.recycler_my_voucher, "field 'recyclerMyVoucher'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoucherFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyVoucher = null;
    target.refreshLayout = null;
  }
}
