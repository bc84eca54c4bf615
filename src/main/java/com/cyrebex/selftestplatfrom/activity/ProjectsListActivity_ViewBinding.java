/*
 * Connects the views of a project list screen to the fields of a ProjectsListActivity and sends
 * clicks on the city, sort and filter rows to the activity's onViewClicked. The constructor looks
 * up each view by id under a root view. The lookup throws if a view is missing or has the wrong
 * type. The three clickable views are also kept here, so that unbind can remove their listeners
 * after it has cleared the activity's fields. unbind may be called only once.
 */
package com.cyrebex.selftestplatfrom.activity;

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

public class ProjectsListActivity_ViewBinding implements Unbinder {
  private ProjectsListActivity target;

  /**
   * Kept apart from target so unbind can still reach the view to detach its click listener after
   * target's fields are nulled.
   */
  private View selectCityView;

  private View sortView;

  private View filterView;

  @UiThread
  public ProjectsListActivity_ViewBinding(ProjectsListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; the layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectsListActivity_ViewBinding(final ProjectsListActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable rows are fetched untyped first so the same instance can be cast into the field,
    // stored for unbind and given a listener; the description names both field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    selectCityView = view;
    // All three rows share onViewClicked, so the activity must tell them apart by the id of
    // clickedView; the debouncing listener ignores a click that arrives while another click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCategoryFilter = Utils.findRequiredViewAsType(source, R.id.ll_category_filter, "field 'llCategoryFilter'", LinearLayout.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.ivFilterPic = Utils.findRequiredViewAsType(source, R.id.iv_filter_pic, "field 'ivFilterPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectsListActivity target = this.target;
    // The first call sets target to null, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearch = null;
    target.llSearch = null;
    target.recyclerProject = null;
    target.refreshLayout = null;
    target.llSelectCity = null;
    target.llSort = null;
    target.llFilter = null;
    target.llCategoryFilter = null;
    target.tvCityName = null;
    target.ivCityArrow = null;
    target.tvSortName = null;
    target.ivSortArrow = null;
    target.tvFilterName = null;
    target.ivFilterPic = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity
    // from these views.
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
