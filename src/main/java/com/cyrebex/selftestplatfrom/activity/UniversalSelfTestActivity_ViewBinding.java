/*
 * Sets the activity's view fields to views found under a root view and routes clicks on the search
 * row to onViewClicked. unbind undoes this by clearing the fields and the listener. Each required
 * lookup fails when its id is missing, so binding must happen after the content view exists.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class UniversalSelfTestActivity_ViewBinding implements Unbinder {
  private UniversalSelfTestActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llSearchView;

  @UiThread
  public UniversalSelfTestActivity_ViewBinding(UniversalSelfTestActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversalSelfTestActivity_ViewBinding(final UniversalSelfTestActivity target, View source) {
    this.target = target;

    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // Found as a plain View first so that the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener collapses rapid repeat clicks into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTestIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_test_introduction, "field 'tvTestIntroduction'", TextView.class);
    target.recyclerTest = Utils.findRequiredViewAsType(source, R.id.recycler_test, "field 'recyclerTest'", RecyclerView.class);
    target.tvColumnSupportDetail = Utils.findRequiredViewAsType(source, R.id.tv_column_support_detail, "field 'tvColumnSupportDetail'", TextView.class);
    target.nsvHospital = Utils.findRequiredViewAsType(source, R.id.nsv_hospital, "field 'nsvHospital'", NestedScrollView.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversalSelfTestActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tvTestIntroduction = null;
    target.recyclerTest = null;
    target.tvColumnSupportDetail = null;
    target.nsvHospital = null;
    target.llSupport = null;

    // Detaching the listener stops the view from holding the activity through its anonymous
    // callback.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
