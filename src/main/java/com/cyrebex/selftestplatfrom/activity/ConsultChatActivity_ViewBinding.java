/*
 * Finds the chat screen's views by id under a root view, stores them in the matching fields of
 * ConsultChatActivity, and sends clicks on the send button and the image button to its
 * onViewClicked. The constructor fills every field and attaches both listeners. unbind clears
 * those same fields, detaches the listeners and drops the activity reference, so it can run only
 * once per binding.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.chat.StateButton;

public class ConsultChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null value here to tell that it
   * has already run.
   */
  private ConsultChatActivity target;

  /**
   * Kept so unbind can still detach the send button's listener after the target's own field has
   * been nulled.
   */
  private View btnSendView;

  private View ivSendImgView;

  @UiThread
  public ConsultChatActivity_ViewBinding(ConsultChatActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultChatActivity_ViewBinding(final ConsultChatActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type.
    // The quoted text names the field in that error.
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
    target.swipeChat = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'swipeChat'", SwipeRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", StateButton.class);
    btnSendView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap gives
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons call the same onViewClicked and pass it the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_send_img, "field 'ivSendImg' and method 'onViewClicked'");
    target.ivSendImg = Utils.castView(view, R.id.iv_send_img, "field 'ivSendImg'", ImageView.class);
    ivSendImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llInputPanel = Utils.findRequiredViewAsType(source, R.id.ll_input_panel, "field 'llInputPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultChatActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatList = null;
    target.swipeChat = null;
    target.etContent = null;
    target.btnSend = null;
    target.ivSendImg = null;
    target.llContent = null;
    target.mRlBottomLayout = null;
    target.tvDoctorName = null;
    target.tvOrderStatus = null;
    target.tvBuyTime = null;
    target.tvEndTime = null;
    target.llInputPanel = null;

    // Detaching the listeners stops the views from holding handlers that reference the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivSendImgView.setOnClickListener(null);
    ivSendImgView = null;
  }
}
