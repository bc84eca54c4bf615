/*
 * Binds the search screen's views from a layout root into the activity's fields, and sends clicks
 * on the search box, the search button and the search row to the activity's one onViewClicked
 * method. The constructor does every lookup once. unbind undoes that work: it nulls the activity's
 * fields, detaches the three click listeners and clears its own target, so a second unbind fails.
 * Only the three clickable views are kept here, so that their listeners can be removed later.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SearchResultActivity target;

  /**
   * Held only so that unbind can detach this view's click listener. The same is true for the next
   * two fields.
   */
  private View viewEtSearch;

  private View viewBtnSearch;

  private View viewLlSearch;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // The activity's content must therefore be set before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout has no view with this id, it throws and names this field
    // and method. castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All three clickable views call
    // the same onViewClicked, which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are plain field bindings with no click handling, so no View reference
    // is kept for them.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.emptyLine = Utils.findRequiredView(source, R.id.emptyLine, "field 'emptyLine'");
    target.recyclerSelfTestForm = Utils.findRequiredViewAsType(source, R.id.recycler_self_test_form, "field 'recyclerSelfTestForm'", RecyclerView.class);
    target.llSelfTestForm = Utils.findRequiredViewAsType(source, R.id.ll_self_test_form, "field 'llSelfTestForm'", LinearLayout.class);
    target.recyclerExpertConsult = Utils.findRequiredViewAsType(source, R.id.recycler_expert_consult, "field 'recyclerExpertConsult'", RecyclerView.class);
    target.llExpertConsult = Utils.findRequiredViewAsType(source, R.id.ll_expert_consult, "field 'llExpertConsult'", LinearLayout.class);
    target.recyclerRecommendList = Utils.findRequiredViewAsType(source, R.id.recycler_recommend_list, "field 'recyclerRecommendList'", RecyclerView.class);
    target.llHospitalForm = Utils.findRequiredViewAsType(source, R.id.ll_hospital_form, "field 'llHospitalForm'", LinearLayout.class);
    target.recyclerHospitalForm = Utils.findRequiredViewAsType(source, R.id.recycler_hospital_form, "field 'recyclerHospitalForm'", RecyclerView.class);
    target.llProjectForm = Utils.findRequiredViewAsType(source, R.id.ll_project_form, "field 'llProjectForm'", LinearLayout.class);
    target.recyclerProjectForm = Utils.findRequiredViewAsType(source, R.id.recycler_project_form, "field 'recyclerProjectForm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Unbinding twice throws instead of quietly passing a second time over fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearch = null;
    target.llSearch = null;
    target.llEmpty = null;
    target.emptyLine = null;
    target.recyclerSelfTestForm = null;
    target.llSelfTestForm = null;
    target.recyclerExpertConsult = null;
    target.llExpertConsult = null;
    target.recyclerRecommendList = null;
    target.llHospitalForm = null;
    target.recyclerHospitalForm = null;
    target.llProjectForm = null;
    target.recyclerProjectForm = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    // The View references are then dropped.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
