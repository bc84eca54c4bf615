/*
 * Connects a NewProjectFragment to its inflated layout by assigning each view field from the
 * source view and routing clicks on five layouts to the fragment's onViewClicked, then reverses
 * all of it in unbind. The constructor looks every view up by id, so a layout that lacks one of
 * these ids fails at binding time with an exception that carries the field description string. The
 * five clickable views are also kept in private fields, which is what lets unbind detach their
 * listeners after the fragment's own fields are cleared. unbind works once per binding; a second
 * call throws IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.fragment;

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

public class NewProjectFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private NewProjectFragment target;

  /**
   * This and the four fields below hold the views that received click listeners, so unbind can
   * remove those listeners even though the fragment's own fields are already null by then.
   */
  private View selectCityClickView;

  private View sortClickView;

  private View filterClickView;

  private View tabOneClickView;

  private View tabTwoClickView;

  @UiThread
  public NewProjectFragment_ViewBinding(final NewProjectFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is first found as a plain View, then
    // cast into the fragment field and stored for unbind.
    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and onViewClicked, so an error for a missing
    // ll_select_city shows that both the field and the click handler depend on it.
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    selectCityClickView = view;
    // Each of the five debouncing listeners forwards to the same onViewClicked and passes the
    // clicked view, so the fragment has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    filterClickView = view;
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
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.ivFilterPic = Utils.findRequiredViewAsType(source, R.id.iv_filter_pic, "field 'ivFilterPic'", ImageView.class);
    target.tvCityNull = Utils.findRequiredViewAsType(source, R.id.tv_city_null, "field 'tvCityNull'", TextView.class);
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    // Found without a cast, since this field holds a plain View.
    target.viewTabOne = Utils.findRequiredView(source, R.id.view_tab_one, "field 'viewTabOne'");
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'llTabOne' and method 'onViewClicked'");
    target.llTabOne = Utils.castView(view, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    tabOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    target.viewTabTwo = Utils.findRequiredView(source, R.id.view_tab_two, "field 'viewTabTwo'");
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "field 'llTabTwo' and method 'onViewClicked'");
    target.llTabTwo = Utils.castView(view, R.id.ll_tab_two, "field 'llTabTwo'", LinearLayout.class);
    tabTwoClickView = view;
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
    NewProjectFragment target = this.target;
    // Reading target into a local before nulling the field makes a second unbind reach this check
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.btnSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerProject = null;
    target.refreshLayout = null;
    target.llSelectCity = null;
    target.llSort = null;
    target.llFilter = null;
    target.llCategoryFilter = null;
    target.tvCityName = null;
    target.tvSortName = null;
    target.ivCityArrow = null;
    target.ivSortArrow = null;
    target.tvFilterName = null;
    target.ivFilterPic = null;
    target.tvCityNull = null;
    target.tvTabOne = null;
    target.viewTabOne = null;
    target.llTabOne = null;
    target.tvTabTwo = null;
    target.viewTabTwo = null;
    target.llTabTwo = null;

    // The anonymous listeners capture the fragment, so removing them drops each view's reference
    // back to it; each stored view is then released too.
    selectCityClickView.setOnClickListener(null);
    selectCityClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    tabOneClickView.setOnClickListener(null);
    tabOneClickView = null;
    tabTwoClickView.setOnClickListener(null);
    tabTwoClickView = null;
  }
}
