/*
 * Assigns ProjectArticleFragment's two @BindView fields from the inflated view by id and sets them
 * back to null in unbind; a layout missing either id fails at construction.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class ProjectArticleFragment_ViewBinding implements Unbinder {
  private ProjectArticleFragment fragment;

  @UiThread
  public ProjectArticleFragment_ViewBinding(ProjectArticleFragment fragment, View view) {
    this.fragment = fragment;
    fragment.recyclerProjectText = Utils.findRequiredViewAsType(view, R.id.recycler_project_text, "field 'recyclerProjectText'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectArticleFragment target = fragment;
    // The fragment reference is cleared right after this check, so a second unbind throws instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.recyclerProjectText = null;
    target.refreshLayout = null;
  }
}
