/*
 * Connects the views of a NewProjectDetailActivity layout to the activity's fields and routes
 * clicks on nine of them to the activity's onViewClicked(View). The constructor looks up each view
 * by id inside a source view and casts it to its field's type. For each of the nine clickable
 * views, it also keeps its own reference and attaches a debouncing click listener. unbind reverses
 * this: it nulls the activity's fields, then detaches each stored listener and drops the stored
 * view. The layout must exist before construction, and unbind may run only once per binding.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.youth.banner.Banner;

public class NewProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private NewProjectDetailActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so that unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View btnOpenVipView;

  private View ivPhoneView;

  private View headerHomeProjectView;

  private View llHomeView;

  private View llHospitalView;

  private View tvPayNowView;

  private View llBottomView;

  private View llHospital1View;

  private View tvVipInfoView;

  @UiThread
  public NewProjectDetailActivity_ViewBinding(NewProjectDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectDetailActivity_ViewBinding(final NewProjectDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable control: it holds the raw lookup, which is then cast into the
    // activity's field and also saved in the matching stored field.
    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.bannerProject = Utils.findRequiredViewAsType(source, R.id.banner_project, "field 'bannerProject'", Banner.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_money, "field 'tvDayMoney'", TextView.class);
    target.tvNightMoney = Utils.findRequiredViewAsType(source, R.id.tv_night_money, "field 'tvNightMoney'", TextView.class);
    target.tvSubscribedNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribed_num, "field 'tvSubscribedNum'", TextView.class);
    target.tvSatisfiedRate = Utils.findRequiredViewAsType(source, R.id.tv_satisfied_rate, "field 'tvSatisfiedRate'", TextView.class);
    target.tvVipShow = Utils.findRequiredViewAsType(source, R.id.tv_vip_show, "field 'tvVipShow'", TextView.class);
    // The description names both the field and the handler, so a missing view reports that the
    // click binding failed as well.
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    btnOpenVipView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked with the clicked view, so the activity
        // can tell the controls apart only by that argument.
        target.onViewClicked(p0);
      }
    });
    target.ivHospitalPic = Utils.findRequiredViewAsType(source, R.id.iv_hospital_pic, "field 'ivHospitalPic'", RoundedImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvOutpatientTime = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_time, "field 'tvOutpatientTime'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHospitalLocation = Utils.findRequiredViewAsType(source, R.id.tv_hospital_location, "field 'tvHospitalLocation'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.header_home_project, "field 'headerHomeProject' and method 'onViewClicked'");
    target.headerHomeProject = Utils.castView(view, R.id.header_home_project, "field 'headerHomeProject'", RelativeLayout.class);
    headerHomeProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rlText, "field 'rlText'", RelativeLayout.class);
    // line1 is fetched as a plain View with no cast, so a view of any type under that id is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.recyclerText = Utils.findRequiredViewAsType(source, R.id.recycler_text, "field 'recyclerText'", RecyclerView.class);
    target.nsvProject = Utils.findRequiredViewAsType(source, R.id.nsv_project, "field 'nsvProject'", NestedScrollView.class);
    target.ivTopBtn = Utils.findRequiredViewAsType(source, R.id.iv_top_btn, "field 'ivTopBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital, "field 'llHospital' and method 'onViewClicked'");
    target.llHospital = Utils.castView(view, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    llHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
    target.llSinglePrice = Utils.findRequiredViewAsType(source, R.id.ll_single_price, "field 'llSinglePrice'", LinearLayout.class);
    target.tvPrice1Name = Utils.findRequiredViewAsType(source, R.id.tv_price1_name, "field 'tvPrice1Name'", TextView.class);
    target.tvPrice2Name = Utils.findRequiredViewAsType(source, R.id.tv_price2_name, "field 'tvPrice2Name'", TextView.class);
    target.llDoublePrice = Utils.findRequiredViewAsType(source, R.id.ll_double_price, "field 'llDoublePrice'", LinearLayout.class);
    // This row is separate from ll_hospital bound above, yet forwards to the same handler, so the
    // two must stay distinguishable by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_hospital_1, "field 'llHospital1' and method 'onViewClicked'");
    target.llHospital1 = Utils.castView(view, R.id.ll_hospital_1, "field 'llHospital1'", LinearLayout.class);
    llHospital1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSingleName = Utils.findRequiredViewAsType(source, R.id.tv_single_name, "field 'tvSingleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_info, "field 'tvVipInfo' and method 'onViewClicked'");
    target.tvVipInfo = Utils.castView(view, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
    tvVipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoVip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip, "field 'tvNoVip'", TextView.class);
    target.tvOpenVipHint = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_hint, "field 'tvOpenVipHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first means a second call finds null and
    // throws, instead of running the cleanup again.
    NewProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not read these fields; each now holds null until it is
    // bound again.
    target.bannerProject = null;
    target.tvProjectName = null;
    target.tvDevice = null;
    target.tvSinglePrice = null;
    target.tvDayMoney = null;
    target.tvNightMoney = null;
    target.tvSubscribedNum = null;
    target.tvSatisfiedRate = null;
    target.tvVipShow = null;
    target.btnOpenVip = null;
    target.ivHospitalPic = null;
    target.tvHospitalName = null;
    target.tvOutpatientTime = null;
    target.tvContactNumber = null;
    target.ivPhone = null;
    target.tvHospitalLocation = null;
    target.webView = null;
    target.headerHomeProject = null;
    target.recyclerVideo = null;
    target.rlText = null;
    target.line1 = null;
    target.recyclerText = null;
    target.nsvProject = null;
    target.ivTopBtn = null;
    target.llHome = null;
    target.llHospital = null;
    target.tvPayNow = null;
    target.llBottom = null;
    target.recyclerLabel = null;
    target.llSinglePrice = null;
    target.tvPrice1Name = null;
    target.tvPrice2Name = null;
    target.llDoublePrice = null;
    target.llHospital1 = null;
    target.tvSingleName = null;
    target.tvVipInfo = null;
    target.tvNoVip = null;
    target.tvOpenVipHint = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above. Each listener is cleared before its reference is dropped.
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    headerHomeProjectView.setOnClickListener(null);
    headerHomeProjectView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llHospitalView.setOnClickListener(null);
    llHospitalView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    llHospital1View.setOnClickListener(null);
    llHospital1View = null;
    tvVipInfoView.setOnClickListener(null);
    tvVipInfoView = null;
  }
}
