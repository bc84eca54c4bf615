/*
 * Looks up the activity's five views by id, stores them in its fields, and clears those fields
 * again on unbind.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyrebex.selftestplatfrom.R;

public class ProjectRelatedActivity_ViewBinding implements Unbinder {
  private ProjectRelatedActivity target;

  @UiThread
  public ProjectRelatedActivity_ViewBinding(ProjectRelatedActivity target) {
    // With no explicit root, the window's decor view is searched, so this works only after the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectRelatedActivity_ViewBinding(ProjectRelatedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error message.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.vpProjectRelated = Utils.findRequiredViewAsType(source, R.id.vp_project_related, "field 'vpProjectRelated'", ViewPager.class);
    target.tlProjectRelated = Utils.findRequiredViewAsType(source, R.id.tl_project_related, "field 'tlProjectRelated'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectRelatedActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.vpProjectRelated = null;
    target.tlProjectRelated = null;
  }
}
