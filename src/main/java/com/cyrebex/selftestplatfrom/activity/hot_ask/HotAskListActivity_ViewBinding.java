/*
 * Binds HotAskListActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on five of them to the activity's onViewClicked. The one-argument constructor uses
 * the window's decor view as the source. unbind reverses the work: it nulls every bound field,
 * detaches the five click listeners and clears the target, so a second call throws.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class HotAskListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind call finds null and throws.
   */
  private HotAskListActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's own
   * fields have been cleared.
   */
  private View viewGoBack;

  private View viewMyAsk;

  private View viewHome;

  private View viewDoctor;

  private View viewAskNow;

  @UiThread
  public HotAskListActivity_ViewBinding(HotAskListActivity target) {
    // Without an explicit source view, all lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotAskListActivity_ViewBinding(final HotAskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so layout mismatches show up at bind time.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    // Views that have both a field and a click handler are looked up once, cast to the field type,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    viewGoBack = view;
    // DebouncingOnClickListener collapses rapid repeated taps before calling doClick. All five
    // click views share the one onViewClicked handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_ask, "field 'tvMyAsk' and method 'onViewClicked'");
    target.tvMyAsk = Utils.castView(view, R.id.tv_my_ask, "field 'tvMyAsk'", TextView.class);
    viewMyAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerAsk = Utils.findRequiredViewAsType(source, R.id.recycler_ask, "field 'recyclerAsk'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor, "field 'llDoctor' and method 'onViewClicked'");
    target.llDoctor = Utils.castView(view, R.id.ll_doctor, "field 'llDoctor'", LinearLayout.class);
    viewDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_now, "field 'tvAskNow' and method 'onViewClicked'");
    target.tvAskNow = Utils.castView(view, R.id.tv_ask_now, "field 'tvAskNow'", TextView.class);
    viewAskNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotAskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds references to the views after
    // unbinding.
    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.tvMyAsk = null;
    target.llTopTitle = null;
    target.btnSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerAsk = null;
    target.llMain = null;
    target.refreshLayout = null;
    target.llHome = null;
    target.llDoctor = null;
    target.tvAskNow = null;
    target.llBottom = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the target.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewMyAsk.setOnClickListener(null);
    viewMyAsk = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewDoctor.setOnClickListener(null);
    viewDoctor = null;
    viewAskNow.setOnClickListener(null);
    viewAskNow = null;
  }
}
