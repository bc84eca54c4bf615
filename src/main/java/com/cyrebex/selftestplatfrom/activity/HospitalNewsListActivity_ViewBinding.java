/*
 * Fills the five view fields of a HospitalNewsListActivity with views looked up by id and clears
 * them on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. unbind nulls each field it set and can run only once;
 * a second call throws IllegalStateException.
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

public class HospitalNewsListActivity_ViewBinding implements Unbinder {
  private HospitalNewsListActivity target;

  @UiThread
  public HospitalNewsListActivity_ViewBinding(HospitalNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalNewsListActivity_ViewBinding(HospitalNewsListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.vpHospitalNews = Utils.findRequiredViewAsType(source, R.id.vp_hospital_news, "field 'vpHospitalNews'", ViewPager.class);
    target.tlHospitalNews = Utils.findRequiredViewAsType(source, R.id.tl_hospital_news, "field 'tlHospitalNews'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call hit the check above.
    this.target = null;

    target.etSearch = null;
    target.btnSearch = null;
    target.llSearch = null;
    target.vpHospitalNews = null;
    target.tlHospitalNews = null;
  }
}
