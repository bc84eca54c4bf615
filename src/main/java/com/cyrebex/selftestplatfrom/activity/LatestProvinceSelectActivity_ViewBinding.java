/*
 * Finds the province picker's current-city label and list under a root view and stores them in the
 * activity. The label's clicks go to onViewClicked. unbind nulls both fields and detaches the
 * listener, and a second call throws.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class LatestProvinceSelectActivity_ViewBinding implements Unbinder {
  private LatestProvinceSelectActivity target;

  private View currentCityView;

  @UiThread
  public LatestProvinceSelectActivity_ViewBinding(LatestProvinceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestProvinceSelectActivity_ViewBinding(final LatestProvinceSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // The label is looked up once, then used both as a field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'tvCurrentCity' and method 'onViewClicked'");
    target.tvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    currentCityView = view;
    // Debounced, so a fast double tap triggers onViewClicked, and its single post and finish, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerProvince = Utils.findRequiredViewAsType(source, R.id.recycler_province, "field 'recyclerProvince'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestProvinceSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentCity = null;
    target.recyclerProvince = null;

    // Removing the listener drops the callback that captures the activity.
    currentCityView.setOnClickListener(null);
    currentCityView = null;
  }
}
