/*
 * Connects AskDetailActivity's view fields and its click handler to the views under a root view.
 * Each required view is found by id and cast to the field's type. Four clickable views get
 * debounced listeners that all call onViewClicked, which then branches on the view id. unbind
 * reverses this by clearing every field and detaching the listeners, and a second call throws.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class AskDetailActivity_ViewBinding implements Unbinder {
  private AskDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. iv_back has no field in
   * the activity, so this field is its only reference.
   */
  private View view2131231225;

  private View view2131231848;

  private View view2131231287;

  private View view2131231237;

  @UiThread
  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    // This form searches the window's decor view. ButterKnife.bind(this, view) in
    // createContentView uses the two-argument form with the inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskDetailActivity_ViewBinding(final AskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the source or the view has another
    // type, so the layout and the fields must match.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAskTitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_title, "field 'tvAskTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.recyclerDoctorAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_doctor_answer, "field 'recyclerDoctorAnswer'", RecyclerView.class);
    target.recyclerAsk = Utils.findRequiredViewAsType(source, R.id.recycler_ask, "field 'recyclerAsk'", RecyclerView.class);
    target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsvHome'", NestedScrollView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // ll_like is both a field and a click target, so it is found once, cast, stored, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view2131231237 = view;
    // DebouncingOnClickListener ignores a click that comes right after another handled click,
    // which keeps a fast double tap from sending two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_now, "field 'tvAskNow' and method 'onViewClicked'");
    target.tvAskNow = Utils.castView(view, R.id.tv_ask_now, "field 'tvAskNow'", TextView.class);
    view2131231848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // iv_back is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDetailActivity target = this.target;
    // Unbinding twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvAskTitle = null;
    target.tvTime = null;
    target.tvDoctor = null;
    target.recyclerDoctorAnswer = null;
    target.recyclerAsk = null;
    target.nsvHome = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.llShare = null;
    target.tvAskNow = null;
    target.llBottom = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231848.setOnClickListener(null);
    view2131231848 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
  }
}
