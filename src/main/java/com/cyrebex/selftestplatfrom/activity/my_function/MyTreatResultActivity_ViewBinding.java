/*
 * Binds MyTreatResultActivity's views to its fields with ButterKnife and sends clicks on six of
 * them to its single onViewClicked(View). The constructor looks up each view by id in the source
 * tree and writes it into the target's field; the clickable ones are also kept in private fields
 * so unbind can remove their listeners later. unbind clears the target's view fields and those
 * listeners, and may run only once per binding.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;
import com.github.mikephil.charting.charts.LineChart;

public class MyTreatResultActivity_ViewBinding implements Unbinder {
  private MyTreatResultActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewBtnLeft;

  private View viewBtnMiddle;

  private View viewBtnRight;

  private View viewTvOnlineConsult;

  @UiThread
  public MyTreatResultActivity_ViewBinding(MyTreatResultActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set when this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTreatResultActivity_ViewBinding(final MyTreatResultActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent or the view has another type, so every id
    // here must exist in the activity's layout with a matching type.
    target.tvChartName = Utils.findRequiredViewAsType(source, R.id.tv_chart_name, "field 'tvChartName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // All six listeners call the same onViewClicked, which must tell the views apart itself, for
    // example by the id of the view it receives; the debouncing listener ignores a tap that
    // arrives before the main thread has run again after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'onViewClicked'");
    target.btnMiddle = Utils.castView(view, R.id.btn_middle, "field 'btnMiddle'", Button.class);
    viewBtnMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a LineChart, so both the target's field and the view in the layout must be a
    // LineChart or a subclass.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", LineChart.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.recyclerTreat = Utils.findRequiredViewAsType(source, R.id.recycler_treat, "field 'recyclerTreat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_online_consult, "field 'tvOnlineConsult' and method 'onViewClicked'");
    target.tvOnlineConsult = Utils.castView(view, R.id.tv_online_consult, "field 'tvOnlineConsult'", TextView.class);
    viewTvOnlineConsult = view;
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
    MyTreatResultActivity target = this.target;
    // A second unbind throws here, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not use them once unbind
    // has run.
    target.tvChartName = null;
    target.ivLeft = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;
    target.ivRight = null;
    target.mBarChart = null;
    target.tvMonth = null;
    target.tvScore = null;
    target.recyclerTreat = null;
    target.tvOnlineConsult = null;

    // Listeners are removed through the saved views, not the target's fields, because those were
    // just nulled.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnMiddle.setOnClickListener(null);
    viewBtnMiddle = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewTvOnlineConsult.setOnClickListener(null);
    viewTvOnlineConsult = null;
  }
}
