/*
 * Links SuggestComplainActivity's five view fields to their layout views, and gives the selector
 * row and the submit button click listeners that call the activity's onViewClicked. The
 * one-argument constructor searches the activity's decor view. unbind nulls the fields, removes
 * both listeners and then refuses a second call. The two clickable views are kept in their own
 * fields so unbind can still reach them after the activity's fields are cleared.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class SuggestComplainActivity_ViewBinding implements Unbinder {
  private SuggestComplainActivity target;

  /**
   * Holds the selector row so unbind can remove its listener.
   */
  private View view2131231279;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View view2131232106;

  @UiThread
  public SuggestComplainActivity_ViewBinding(SuggestComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestComplainActivity_ViewBinding(final SuggestComplainActivity target, View source) {
    this.target = target;

    View view;
    target.tvSuggestionTip = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_tip, "field 'tvSuggestionTip'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    // Throws if the id is missing from the layout. The error message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    view2131231279 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing the click on to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131232106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind call hits the guard above instead of
    // running again.
    this.target = null;

    target.tvSuggestionTip = null;
    target.tvSelectType = null;
    target.llSelectType = null;
    target.etSuggestion = null;
    target.tvSubmit = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // capture through the final target.
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131232106.setOnClickListener(null);
    view2131232106 = null;
  }
}
