/*
 * Finds each view field of NewOpenVipActivity by id inside a source view, casts it to the field's
 * type and stores it on the activity, and attaches one click listener that forwards pay-button
 * taps. unbind undoes this: it nulls every field, removes the listener, and throws
 * IllegalStateException if called a second time.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of NewOpenVipActivity and routes taps on the pay button to onViewClicked.
 */
public class NewOpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private NewOpenVipActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewPayNow;

  @UiThread
  public NewOpenVipActivity_ViewBinding(NewOpenVipActivity target) {
    // The one-argument form searches the activity's whole window, using its decor view as the
    // source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOpenVipActivity_ViewBinding(final NewOpenVipActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    target.llGoBack = Utils.findRequiredViewAsType(source, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.circleIvAvatar = Utils.findRequiredViewAsType(source, R.id.circle_iv_avatar, "field 'circleIvAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvVipTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_vip_time_limit, "field 'tvVipTimeLimit'", TextView.class);
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    // Looked up once as a plain View so the same object both fills tvPayNow through castView and
    // carries the listener.
    viewPayNow = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(viewPayNow, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not submit two orders.
    viewPayNow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvVipPolicy = Utils.findRequiredViewAsType(source, R.id.tv_vip_policy, "field 'tvVipPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOpenVipActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.circleIvAvatar = null;
    target.tvNickName = null;
    target.tvVipTimeLimit = null;
    target.tvVipMoney = null;
    target.tvPayNow = null;
    target.tvVipPolicy = null;

    // Detaching the listener drops its reference to the activity held through the anonymous class.
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
  }
}
