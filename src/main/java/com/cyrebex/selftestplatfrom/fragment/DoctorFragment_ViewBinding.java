/*
 * Connects the doctor list layout to DoctorFragment. Eleven views go into its fields, and the city
 * and sort selectors, which have no fragment fields, are kept here with debounced listeners that
 * pass the tapped view to onViewClicked. unbind nulls the eleven fields, removes both listeners
 * and may run only once.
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

/**
 * Binds the views and click handlers of DoctorFragment (fragment_consult).
 */
public class DoctorFragment_ViewBinding implements Unbinder {
  private DoctorFragment target;

  /**
   * Stored only so unbind can remove this view's listener; the fragment has no field for it.
   */
  private View viewSelectCity;

  private View viewSort;

  /**
   * Run on the UI thread after inflation. Any missing id or wrong view class throws here, and the
   * message names the field or method that needed it.
   */
  @UiThread
  public DoctorFragment_ViewBinding(final DoctorFragment target, View source) {
    this.target = target;

    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // tvCityNull and llCategoryFilter are plain fields; nothing here changes their visibility.
    target.tvCityNull = Utils.findRequiredViewAsType(source, R.id.tv_city_null, "field 'tvCityNull'", TextView.class);
    target.llCategoryFilter = Utils.findRequiredViewAsType(source, R.id.ll_category_filter, "field 'llCategoryFilter'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Both selectors share one handler, and the tapped view it receives is its only clue to which
    // one fired.
    viewSelectCity = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onViewClicked'");
    // The debounce flag is shared by all debounced listeners, so a tap on the city selector blocks
    // a sort tap that arrives in the same frame.
    viewSelectCity.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewSort = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    viewSort.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.ivCityArrow = null;
    target.tvCityName = null;
    target.ivSortArrow = null;
    target.tvSortName = null;
    target.btnSearch = null;
    target.recyclerDoctor = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tvCityNull = null;
    target.llCategoryFilter = null;
    target.refreshLayout = null;

    // Each anonymous listener holds the fragment. Removing the listeners stops a tap after unbind
    // from calling onViewClicked while the view fields are null.
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
  }
}
