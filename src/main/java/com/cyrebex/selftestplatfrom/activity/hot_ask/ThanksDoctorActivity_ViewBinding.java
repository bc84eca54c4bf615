/*
 * Binds each view field of ThanksDoctorActivity to its layout view by id, wires the submit button
 * to onViewClicked, and undoes both in unbind. Each lookup through findRequiredView or
 * findRequiredViewAsType throws an error naming the field if the id is missing or the view has the
 * wrong type. The submit click goes through a DebouncingOnClickListener, which ignores rapid
 * repeat clicks.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThanksDoctorActivity_ViewBinding implements Unbinder {
  private ThanksDoctorActivity target;

  private View viewBtnSubmit;

  /**
   * Convenience form that binds against the window's decor view. The activity binds through
   * ButterKnife.bind with its inflated view, which uses the two-argument constructor below.
   */
  @UiThread
  public ThanksDoctorActivity_ViewBinding(ThanksDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThanksDoctorActivity_ViewBinding(final ThanksDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.circleIvAvatar = Utils.findRequiredViewAsType(source, R.id.circle_iv_avatar, "field 'circleIvAvatar'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbFive = Utils.findRequiredViewAsType(source, R.id.rb_five, "field 'rbFive'", RadioButton.class);
    target.rbTen = Utils.findRequiredViewAsType(source, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
    target.rbHundred = Utils.findRequiredViewAsType(source, R.id.rb_hundred, "field 'rbHundred'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.rgThanks = Utils.findRequiredViewAsType(source, R.id.rg_thanks, "field 'rgThanks'", RadioGroup.class);
    target.etTalk = Utils.findRequiredViewAsType(source, R.id.et_talk, "field 'etTalk'", EditText.class);
    // The button is fetched once as a plain View, so the same object can be cast into btnSubmit
    // and kept in viewBtnSubmit for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llGoBack = Utils.findRequiredViewAsType(source, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recyclerThanks = Utils.findRequiredViewAsType(source, R.id.recycler_thanks, "field 'recyclerThanks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThanksDoctorActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleIvAvatar = null;
    target.tvDoctorName = null;
    target.rbOne = null;
    target.rbFive = null;
    target.rbTen = null;
    target.rbHundred = null;
    target.rbMore = null;
    target.rgThanks = null;
    target.etTalk = null;
    target.btnSubmit = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.recyclerThanks = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through the button.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
