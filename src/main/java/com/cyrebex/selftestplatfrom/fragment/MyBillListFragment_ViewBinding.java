/*
 * Binds MyBillListFragment's recyclerMyBill and refreshLayout fields to the views with ids
 * recycler_my_bill and refresh_layout, failing at once if either is missing or of the wrong type.
 * unbind nulls both fields, which is what the null checks in MyBillListFragment's load-more
 * callbacks test. A second unbind throws.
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

public class MyBillListFragment_ViewBinding implements Unbinder {
  private MyBillListFragment target;

  @UiThread
  public MyBillListFragment_ViewBinding(MyBillListFragment target, View source) {
    this.target = target;

    target.recyclerMyBill = Utils.findRequiredViewAsType(source, R.id.recycler_my_bill, "field 'recyclerMyBill'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyBill = null;
    target.refreshLayout = null;
  }
}
