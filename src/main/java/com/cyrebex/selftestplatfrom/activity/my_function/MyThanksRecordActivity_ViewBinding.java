/*
 * Wires MyThanksRecordActivity's five views from a source view into its fields and routes clicks
 * on tv_answer_now to onViewClicked. unbind clears the fields, removes the click listener and can
 * run only once.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class MyThanksRecordActivity_ViewBinding implements Unbinder {
  private MyThanksRecordActivity target;

  private View answerNowView;

  @UiThread
  public MyThanksRecordActivity_ViewBinding(MyThanksRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyThanksRecordActivity_ViewBinding(final MyThanksRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    // The view is fetched once and then cast, so the same instance backs tvAnswerNow and carries
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_answer_now, "field 'tvAnswerNow' and method 'onViewClicked'");
    target.tvAnswerNow = Utils.castView(view, R.id.tv_answer_now, "field 'tvAnswerNow'", TextView.class);
    // Kept so unbind can remove the listener, whose anonymous class holds the activity.
    answerNowView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recyclerDoctorAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_doctor_answer, "field 'recyclerDoctorAnswer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyThanksRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvAskNum = null;
    target.tvAnswerNow = null;
    target.recyclerDoctorAnswer = null;
    target.refreshLayout = null;

    // Removing the listener before dropping the reference stops the view from keeping the activity
    // reachable through it.
    answerNowView.setOnClickListener(null);
    answerNowView = null;
  }
}
