/*
 * Connects HospitalFragment's annotated fields to views found under a root view, and sends clicks
 * on the city and sort headers to onViewClicked through ButterKnife's DebouncingOnClickListener.
 * The constructor does every lookup, and the required-view calls throw, naming the field, when an
 * id is missing or has the wrong type. unbind clears each bound field and both click listeners,
 * and can run only once per binding.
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

public class HospitalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HospitalFragment target;

  /**
   * The two clickable headers are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View llSelectCityView;
  private View llSortView;

  @UiThread
  public HospitalFragment_ViewBinding(final HospitalFragment target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerHospital = Utils.findRequiredViewAsType(source, R.id.recycler_hospital, "field 'recyclerHospital'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    llSelectCityView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on a header runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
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
    target.tvCityNull = Utils.findRequiredViewAsType(source, R.id.tv_city_null, "field 'tvCityNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvCityNull = null;

    // Listeners are removed through the saved views rather than the fragment fields, because those
    // fields were set to null just above.
    llSelectCityView.setOnClickListener(null);
    llSelectCityView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}
