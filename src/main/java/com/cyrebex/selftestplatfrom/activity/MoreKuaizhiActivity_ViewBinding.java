/*
 * Connects the views in MoreKuaizhiActivity's layout to its fields and sends clicks on the search
 * row and the search box to onViewClicked. The two-argument constructor does the lookups, which
 * fail if a required id is missing. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind clears every field and can be called only once.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class MoreKuaizhiActivity_ViewBinding implements Unbinder {
  private MoreKuaizhiActivity target;

  private View viewLlSearch;

  private View viewEtSearch;

  @UiThread
  public MoreKuaizhiActivity_ViewBinding(MoreKuaizhiActivity target) {
    // When no source view is given, the lookups search the whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreKuaizhiActivity_ViewBinding(final MoreKuaizhiActivity target, View source) {
    this.target = target;

    View view;
    target.llSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'"), R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'"), R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.recyclerIllnessText = Utils.findRequiredViewAsType(source, R.id.recycler_kuaizhi, "field 'recyclerIllnessText'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreKuaizhiActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.recyclerIllnessText = null;
    target.refreshLayout = null;

    // The listeners are removed through the stored views, because the target's fields are already
    // null at this point.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
