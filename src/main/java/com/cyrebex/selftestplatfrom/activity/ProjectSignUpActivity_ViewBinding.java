/*
 * Binds the sign-up activity's eight views to its fields and sends clicks on three of them to its
 * onViewClicked handler. Each clickable view is looked up once, cast for its field, given a
 * debouncing listener and kept in a private field. unbind first clears the activity's fields. It
 * then uses the kept references to remove the listeners, because the activity's own fields are
 * already null by that point.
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

public class ProjectSignUpActivity_ViewBinding implements Unbinder {
  private ProjectSignUpActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity's field has been cleared.
   */
  private View selectProjectView;

  private View selectCityView;

  private View submitApplicationView;

  @UiThread
  public ProjectSignUpActivity_ViewBinding(ProjectSignUpActivity target) {
    // Searches the window's decor view, which holds the activity's content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSignUpActivity_ViewBinding(final ProjectSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.tvSignUpTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_tip, "field 'tvSignUpTip'", TextView.class);
    target.tvSelectScale = Utils.findRequiredViewAsType(source, R.id.tv_select_scale, "field 'tvSelectScale'", TextView.class);
    // Looked up as a plain View first because the same view feeds both a field and a listener; the
    // message names both uses so a missing id reports each one.
    view = Utils.findRequiredView(source, R.id.ll_select_project, "field 'llSelectProject' and method 'onViewClicked'");
    target.llSelectProject = Utils.castView(view, R.id.ll_select_project, "field 'llSelectProject'", LinearLayout.class);
    selectProjectView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it just handled, so
    // rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_application, "field 'tvSubmitApplication' and method 'onViewClicked'");
    target.tvSubmitApplication = Utils.castView(view, R.id.tv_submit_application, "field 'tvSubmitApplication'", TextView.class);
    submitApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSignUpActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignUpTip = null;
    target.tvSelectScale = null;
    target.llSelectProject = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectCity = null;
    target.llSelectCity = null;
    target.tvSubmitApplication = null;

    // Removing the listeners stops these views from keeping references back to the activity
    // through the anonymous listener classes.
    selectProjectView.setOnClickListener(null);
    selectProjectView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    submitApplicationView.setOnClickListener(null);
    submitApplicationView = null;
  }
}
