/*
 * Binds all ten views of the city picker layout into NewCitySelectionActivity fields, and nulls
 * them on unbind. The one-argument constructor resolves the views from the window's decor view. A
 * binder supports only one unbind: after that its target is null, and any further call throws.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.citypicker.SideIndexBar;

public class NewCitySelectionActivity_ViewBinding implements Unbinder {
  private NewCitySelectionActivity target;

  @UiThread
  public NewCitySelectionActivity_ViewBinding(NewCitySelectionActivity target) {
    // Requires the content view to be set already, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCitySelectionActivity_ViewBinding(NewCitySelectionActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a different view type makes ButterKnife throw, and
    // the message names the field in quotes.
    target.cpSearchBox = Utils.findRequiredViewAsType(source, R.id.cp_search_box, "field 'cpSearchBox'", EditText.class);
    target.cpClearAll = Utils.findRequiredViewAsType(source, R.id.cp_clear_all, "field 'cpClearAll'", ImageView.class);
    target.cpCancel = Utils.findRequiredViewAsType(source, R.id.cp_cancel, "field 'cpCancel'", TextView.class);
    target.cpSearchView = Utils.findRequiredViewAsType(source, R.id.cp_search_view, "field 'cpSearchView'", LinearLayout.class);
    target.cpCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'cpCityRecyclerview'", RecyclerView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", TextView.class);
    // The side index bar is bound as the app's own SideIndexBar type, so the layout must use that
    // class for this id.
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", SideIndexBar.class);
    target.cpNoResultIcon = Utils.findRequiredViewAsType(source, R.id.cp_no_result_icon, "field 'cpNoResultIcon'", ImageView.class);
    target.cpNoResultText = Utils.findRequiredViewAsType(source, R.id.cp_no_result_text, "field 'cpNoResultText'", TextView.class);
    target.cpEmptyView = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'cpEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCitySelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind fails at the null check above
    // instead of clearing the fields twice.
    this.target = null;

    // Each bound field is nulled after unbind, so code that runs later must not use these views.
    target.cpSearchBox = null;
    target.cpClearAll = null;
    target.cpCancel = null;
    target.cpSearchView = null;
    target.cpCityRecyclerview = null;
    target.cpOverlay = null;
    target.cpSideIndexBar = null;
    target.cpNoResultIcon = null;
    target.cpNoResultText = null;
    target.cpEmptyView = null;
  }
}
