/*
 * Connects SelfTestResultActivity's view fields and click handling to a view hierarchy. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. The back button, record text and expert header each get a listener that forwards to
 * target.onViewClicked. Those three views are also kept in fields so unbind can detach their
 * listeners. unbind reverses everything and works once; a second call throws
 * IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.NoScrollGridView;
import com.cyrebex.selftestplatfrom.view.recyclerbanner.BannerLayout;

public class SelfTestResultActivity_ViewBinding implements Unbinder {
  private SelfTestResultActivity target;

  private View goBackView;

  private View testRecordView;

  private View headerExpertView;

  @UiThread
  public SelfTestResultActivity_ViewBinding(SelfTestResultActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestResultActivity_ViewBinding(final SelfTestResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type. The quoted text names the field in that error.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    View view;
    // Clickable views are found and cast in two steps, so the same View reference can hold both
    // the field value and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    goBackView = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so
    // onViewClicked does not fire twice for one tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_record, "field 'tvTestRecord' and method 'onViewClicked'");
    target.tvTestRecord = Utils.castView(view, R.id.tv_test_record, "field 'tvTestRecord'", TextView.class);
    testRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.tvTestResult = Utils.findRequiredViewAsType(source, R.id.tv_test_result, "field 'tvTestResult'", TextView.class);
    target.tvTestReference = Utils.findRequiredViewAsType(source, R.id.tv_test_reference, "field 'tvTestReference'", TextView.class);
    target.tvTestTip = Utils.findRequiredViewAsType(source, R.id.tv_test_tip, "field 'tvTestTip'", TextView.class);
    target.gvSelfTest = Utils.findRequiredViewAsType(source, R.id.gv_self_test, "field 'gvSelfTest'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.header_expert, "field 'headerExpert' and method 'onViewClicked'");
    target.headerExpert = Utils.castView(view, R.id.header_expert, "field 'headerExpert'", RelativeLayout.class);
    headerExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerExpert = Utils.findRequiredViewAsType(source, R.id.recycler_expert, "field 'recyclerExpert'", RecyclerView.class);
    target.bannerSelfTest = Utils.findRequiredViewAsType(source, R.id.banner_self_test, "field 'bannerSelfTest'", BannerLayout.class);
    target.tvSelfTestTip = Utils.findRequiredViewAsType(source, R.id.tv_self_test_tip, "field 'tvSelfTestTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestResultActivity target = this.target;
    // target doubles as the "still bound" flag; once it is null, unbind refuses to run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a failure partway through still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling every bound field drops the activity's references to views of the released
    // hierarchy.
    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.tvTestRecord = null;
    target.llTopTitle = null;
    target.tvTestResult = null;
    target.tvTestReference = null;
    target.tvTestTip = null;
    target.gvSelfTest = null;
    target.headerExpert = null;
    target.recyclerExpert = null;
    target.bannerSelfTest = null;
    target.tvSelfTestTip = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures target.
    goBackView.setOnClickListener(null);
    goBackView = null;
    testRecordView.setOnClickListener(null);
    testRecordView = null;
    headerExpertView.setOnClickListener(null);
    headerExpertView = null;
  }
}
