/*
 * Looks up each required view in source by its id, stores it in the matching field of the
 * fragment, and then fetches eighteen views by id whose taps go to the fragment's onViewClicked.
 * The field lookups and the click lookups are separate, so tv_user_name and iv_open_vip are both
 * fields and click targets, while ids such as ll_my_comment and ll_my_coupon are click targets
 * only. unbind reverses both steps: it nulls each field it set, removes the listeners from the
 * stored click views and drops the fragment reference, so a second unbind throws.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of MyNewFragment and routes taps on its entries to onViewClicked, as ButterKnife's
 * processor would (the @OnClick there names raw ids of another build).
 */
public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private MyNewFragment target;

  /**
   * Every view that got a click listener, kept so unbind can remove each listener again.
   */
  private View[] clickViews;

  /**
   * Must run on the UI thread after the fragment's layout is inflated into source. Any id missing
   * from source makes the ButterKnife lookup throw IllegalStateException, with the quoted text
   * naming the field or method, so the layout must hold all twenty-four field views and all
   * eighteen click views.
   */
  @UiThread
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    target.circleIvAvatar = Utils.findRequiredViewAsType(source, R.id.circle_iv_avatar, "field 'circleIvAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNoVip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip, "field 'tvNoVip'", TextView.class);
    target.ivOpenVip = Utils.findRequiredViewAsType(source, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
    target.llMyVip = Utils.findRequiredViewAsType(source, R.id.ll_my_vip, "field 'llMyVip'", LinearLayout.class);
    target.llMyBalance = Utils.findRequiredViewAsType(source, R.id.ll_my_balance, "field 'llMyBalance'", LinearLayout.class);
    target.llMyPay = Utils.findRequiredViewAsType(source, R.id.ll_my_pay, "field 'llMyPay'", LinearLayout.class);
    target.llMySub = Utils.findRequiredViewAsType(source, R.id.ll_my_sub, "field 'llMySub'", LinearLayout.class);
    target.llMyEval = Utils.findRequiredViewAsType(source, R.id.ll_my_eval, "field 'llMyEval'", LinearLayout.class);
    target.llMyTreat = Utils.findRequiredViewAsType(source, R.id.ll_my_treat, "field 'llMyTreat'", LinearLayout.class);
    target.llMyConsult = Utils.findRequiredViewAsType(source, R.id.ll_my_consult, "field 'llMyConsult'", LinearLayout.class);
    target.llMyCollect = Utils.findRequiredViewAsType(source, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    target.llMyAsk = Utils.findRequiredViewAsType(source, R.id.ll_my_ask, "field 'llMyAsk'", LinearLayout.class);
    target.llHospitalIn = Utils.findRequiredViewAsType(source, R.id.ll_hospital_in, "field 'llHospitalIn'", LinearLayout.class);
    target.llImprovingData = Utils.findRequiredViewAsType(source, R.id.ll_improving_data, "field 'llImprovingData'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llVipAbout = Utils.findRequiredViewAsType(source, R.id.ll_vip_about, "field 'llVipAbout'", LinearLayout.class);
    target.llNoSelectVipItem = Utils.findRequiredViewAsType(source, R.id.ll_no_select_vip_item, "field 'llNoSelectVipItem'", LinearLayout.class);
    target.rlTopLay = Utils.findRequiredViewAsType(source, R.id.rl_top_tay, "field 'rlTopLay'", RelativeLayout.class);
    target.llMindShare = Utils.findRequiredViewAsType(source, R.id.ll_mind_share, "field 'llMindShare'", LinearLayout.class);
    target.llThanksRecord = Utils.findRequiredViewAsType(source, R.id.ll_thanks_record, "field 'llThanksRecord'", LinearLayout.class);
    target.llDoctorBottom = Utils.findRequiredViewAsType(source, R.id.ll_doctor_bottom, "field 'llDoctorBottom'", LinearLayout.class);
    // Stored as a plain View, so no type check is made for this one.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.llPlatformMessage = Utils.findRequiredViewAsType(source, R.id.ll_platform_message, "field 'llPlatformMessage'", LinearLayout.class);
    // The order in which the click targets are wired; the array's length sizes clickViews, so
    // adding an id here is enough to route its tap.
    int[] ids = {R.id.iv_open_vip, R.id.ll_my_vip, R.id.ll_my_balance, R.id.ll_my_pay, R.id.ll_my_sub, R.id.ll_my_eval, R.id.ll_my_treat, R.id.ll_my_consult, R.id.ll_my_comment, R.id.ll_my_ask, R.id.ll_hospital_in, R.id.ll_improving_data, R.id.ll_about_us, R.id.tv_user_name, R.id.ll_no_select_vip_item, R.id.ll_thanks_record, R.id.ll_platform_message, R.id.ll_my_coupon};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // ButterKnife's DebouncingOnClickListener drops further taps until the main thread
      // re-enables it after the current one, so a quick double tap reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the tapped view itself, so onViewClicked can tell the entries apart by its id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleIvAvatar = null;
    target.tvUserName = null;
    target.tvNoVip = null;
    target.ivOpenVip = null;
    target.llMyVip = null;
    target.llMyBalance = null;
    target.llMyPay = null;
    target.llMySub = null;
    target.llMyEval = null;
    target.llMyTreat = null;
    target.llMyConsult = null;
    target.llMyCollect = null;
    target.llMyAsk = null;
    target.llHospitalIn = null;
    target.llImprovingData = null;
    target.llAboutUs = null;
    target.llVipAbout = null;
    target.llNoSelectVipItem = null;
    target.rlTopLay = null;
    target.llMindShare = null;
    target.llThanksRecord = null;
    target.llDoctorBottom = null;
    target.viewLineBottom = null;
    target.llPlatformMessage = null;

    // Removing the listeners releases the anonymous classes, which hold the captured target, so
    // the views no longer keep the fragment reachable through them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
