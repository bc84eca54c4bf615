/*
 * Finds the views of a ProjectHospitalListActivity layout by resource id, stores them in the
 * activity's fields, and sends clicks on the city and sort rows to the activity's onViewClicked.
 * The constructor does every lookup and listener hookup at once. unbind undoes this by nulling the
 * activity's fields and removing both listeners. The two clickable views are also kept here, so
 * unbind can still reach them after it has cleared the activity's fields. The constructor must run
 * first, and unbind may be called at most once.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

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

public class ProjectHospitalListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private ProjectHospitalListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View selectCityView;

  private View sortView;

  @UiThread
  public ProjectHospitalListActivity_ViewBinding(ProjectHospitalListActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectHospitalListActivity_ViewBinding(final ProjectHospitalListActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerHospital = Utils.findRequiredViewAsType(source, R.id.recycler_hospital, "field 'recyclerHospital'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One local is reused for each clickable view, because it must be cast into the field, kept
    // for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    selectCityView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending, so
    // a fast double tap calls onViewClicked once. Both rows use the same handler, so onViewClicked
    // has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCategoryFilter = Utils.findRequiredViewAsType(source, R.id.ll_category_filter, "field 'llCategoryFilter'", LinearLayout.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectHospitalListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.llSearch = null;
    target.recyclerHospital = null;
    target.refreshLayout = null;
    target.llSelectCity = null;
    target.llSort = null;
    target.llCategoryFilter = null;
    target.tvCityName = null;
    target.tvSortName = null;
    target.ivCityArrow = null;
    target.ivSortArrow = null;

    // Removing the listener also drops the anonymous listener's hold on target, since that
    // listener captured it.
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
