/*
 * Renders each purchased project voucher as a card whose colors, background, height and visible
 * buttons depend on its status, and drives booking a visit time for it. Tapping the select-time
 * button opens a calendar popup at the bottom of the screen. Choosing a date builds a confirmation
 * dialog, and confirming sends the booking request, which on success posts an event and closes
 * both the popup and the dialog. The popup and the dialogs are adapter fields shared by all rows,
 * so each refers to the most recently built instance. While the popup is open the host window is
 * dimmed, and the adapter's own onDismiss restores it.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.EvaluateActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.MyVoucherListBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.DateFormatter;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.calendar.ReservationCalendarPopup;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 卡券资源RecyclerView适配器
 */

public class MyNewVoucherListAdapter extends BaseQuickAdapter<MyVoucherListBean.ProjectBuyListBean, BaseViewHolder>
        implements PopupWindow.OnDismissListener {
    /**
     * Rebuilt on every date choice; bookVoucher dismisses whichever instance is current when a
     * booking succeeds.
     */
    private CommonDialog confirmDialog;
    /**
     * Rebuilt each time the warning icon is tapped, before its title and message are filled in.
     */
    private CommonDialog tipDialog;

    /**
     * Refreshed from stored preferences at the start of every booking request.
     */
    private String token;
    /**
     * Latest calendar popup; bookVoucher closes it after a successful booking, so a popup must
     * have been opened first.
     */
    private ReservationCalendarPopup calendarPopup;

    /**
     * Stored and returned for callers through setSelectedPosition and getSelectedPosition.
     */
    private int selectedPosition;

    /**
     * 构造函数
     *
     * @param layoutId layout布局ID, [res -> id]
     * @param list     数据列表 Object
     */
    public MyNewVoucherListAdapter(int layoutId, @Nullable List list) {
        super(layoutId, list);
    }

    /**
     * Builds the dialog without showing it, and it cannot be dismissed by an outside touch; its
     * confirm button books the chosen slot. The caller shows it and then fills in its text, so the
     * dialog's views exist before they are looked up.
     */
    private void showConfirmDialog(BaseViewHolder holder, String projectBuyId, String date, String startTime, String endTime) {
        confirmDialog = new CommonDialog.Builder(mContext)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_sub_confirm)
                .addViewOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                })
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The argument order here differs from this method's own parameters,
                        // because bookVoucher takes the start time, the end time and then the
                        // date.
                        bookVoucher(holder, projectBuyId, startTime, endTime, date);
                    }
                })
                .build();

    }

    /**
     * Builds the tip dialog only; the caller shows it and sets its title and message afterwards.
     */
    private void showTipDialog() {
        tipDialog = new CommonDialog.Builder(mContext)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_voucher_tip)
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Sends the booking for one purchased project and gives up silently when no token is stored.
     * The project id is passed as is, while the start time, end time and date go through
     * ParamEncoder first. Only a successful HTTP response is examined: a "status" of "0" counts as
     * booked, any other status shows the server's "errorMsg" as a toast, and an unsuccessful HTTP
     * code shows nothing.
     */
    private void bookVoucher(BaseViewHolder holder, String projectBuyId, String startTime, String endTime, String date) {
        token = SpUtils.getToken();
        if (TextUtils.isEmpty(token)) return;
        String sProjectBuyId = projectBuyId;
        String sStartTime = ParamEncoder.encode(startTime);
        String sEndTime = ParamEncoder.encode(endTime);
        String sConfirmTime = ParamEncoder.encode(date);
        Call<String> call = RetrofitClient.getApiService().bookVoucher(token, sProjectBuyId, sStartTime, sEndTime, sConfirmTime);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport-level failure, such as no connection, gets a generic network error
                // toast.
                ToastUtils.showToast(mContext.getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String sStatus = JsonUtils.getStringFromJson(response.body(), "status");
                    String sErrorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                    // Comparing from the constant side means a null status falls to the error
                    // branch instead of throwing.
                    if ("0".equals(sStatus)) {
                        ToastUtils.showToast("预约成功");
                        // Announces the booking as a sticky CodedPayload built with 1 and 0,
                        // before the popup and dialog are closed.
                        EventBusHelper.postSticky(new CodedPayload<>(1, 0));
                        calendarPopup.dismiss();
                        confirmDialog.dismiss();
                    } else {
                        ToastUtils.showToast(sErrorMsg);
                    }
                }
            }
        });
    }

    /**
     * Opens the calendar for one voucher, starting from today's date in yyyy-MM-dd form. beginData
     * and endDate come from the project's bsatdate and bsundate fields and are passed to the popup
     * unchanged, together with the hospital name, project name and the morning and afternoon time
     * ranges.
     */
    private void showCalendarPopup(BaseViewHolder holder, View view, int beginData, int endDate, String hosName, String projectName, String morningTime, String afternoonTime, String projectBuyId) {
        String date = DateFormatter.getCurrentDate("yyyy-MM-dd");
        calendarPopup = new ReservationCalendarPopup("", mContext, date, beginData, endDate, hosName, projectName, morningTime, afternoonTime, "");

        // 设置PopupWindow可获取焦点
        calendarPopup.setFocusable(true);
        // 设置点击PopupWindow外部可关闭
        calendarPopup.setOutsideTouchable(true);
        // A background drawable is set so that the outside-touch dismissal configured above takes
        // effect on older platform versions.
        calendarPopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        calendarPopup.setAnimationStyle(R.style.PopupWindow);

        // 在底部显示PopupWindow
        calendarPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Closing the popup by any route calls this adapter's onDismiss, which undoes the 0.5
        // dimming applied next.
        calendarPopup.setOnDismissListener(this);
        setWindowAlpha(0.5f);
        calendarPopup.setOnDateChosenListener(new ReservationCalendarPopup.OnDateChosenListener() {
            @Override
            public void onDateChosen(String date, String startTime, String endTime) {
                // The dialog is built and shown before its text view is looked up, so findViewById
                // finds the inflated content.
                showConfirmDialog(holder, projectBuyId, date, startTime, endTime);
                confirmDialog.show();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("是否确认" + "  ");
                String sConfirmTime = date + "【" + startTime + " - " + endTime + "】";
                builder.append(sConfirmTime);
                builder.append("到达该院");
                int bigTxtColor = Color.parseColor("#3E86FF");
                // The highlight skips the 6-character prefix (four characters plus two spaces) and
                // the 4-character suffix, so only the date and the bracketed time range turn blue.
                // For a middle part of n characters the span runs from index 6 to 6 + n, which
                // equals builder.length() - 4.
                builder.setSpan(new ForegroundColorSpan(bigTxtColor), 6, builder.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tvSubScribedTip = (TextView) confirmDialog.findViewById(R.id.tv_subscribed_tip);
                tvSubScribedTip.setText(builder);
            }
        });
    }

    /**
     * Binds one voucher card. Status "1" uses white text. If a visit is already booked, the card
     * is a taller 230dp card that shows the booked time instead of the status row; otherwise it is
     * a 200dp card with the select-time button. Every other status uses grey text on a 200dp card:
     * "2" shows the evaluate button or an evaluated label, "3" gets the overdue background, and
     * any other value gets the refund background with the status row hidden.
     */
    @Override
    protected void convert(BaseViewHolder holder, MyVoucherListBean.ProjectBuyListBean project) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_voucher);
        // getSprojectstatus must not be null here, since equals is called on its result.
        if (project.getSprojectstatus().equals("1")) {
            ((TextView) holder.getView(R.id.tv_project_name)).setTextColor(Color.WHITE);
            ((TextView) holder.getView(R.id.tv_hospital_name)).setTextColor(Color.WHITE);
            ((TextView) holder.getView(R.id.tv_subscribe_money)).setTextColor(Color.WHITE);
            ((TextView) holder.getView(R.id.tv_collect_money)).setTextColor(Color.WHITE);
            ((TextView) holder.getView(R.id.tv_voucher_id)).setTextColor(Color.WHITE);
            ((TextView) holder.getView(R.id.tv_buy_time)).setTextColor(Color.WHITE);
            ((TextView) holder.getView(R.id.tv_dead_time)).setTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(project.getSpredatetime())) {
                linearLayout.setBackgroundResource(R.drawable.voucher_use_big);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                // The height is given in dp and converted to pixels with the screen density; for
                // example, 230dp becomes 690px at density 3.0.
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, mContext.getResources().getDisplayMetrics());
                linearLayout.setLayoutParams(layoutParams);

                // Hiding the whole status row also hides its buttons, so they need no individual
                // reset in this branch.
                holder.getView(R.id.ll_status).setVisibility(View.GONE);
                holder.getView(R.id.tv_subscribed_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_subscribed_time, "预约时间：" + project.getSpredatetime() + "【" + project.getSprestarttime() + " - " + project.getSpreendtime() + "】");
            } else {
                // Each branch sets background, height and visibility explicitly because a holder
                // reused from a row with another status still carries that row's settings.
                linearLayout.setBackgroundResource(R.drawable.voucher_use);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, mContext.getResources().getDisplayMetrics());
                linearLayout.setLayoutParams(layoutParams);

                holder.getView(R.id.tv_subscribed_time).setVisibility(View.GONE);
                holder.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_select_time).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_my_evaluate).setVisibility(View.GONE);
                holder.getView(R.id.tv_evaluated).setVisibility(View.GONE);
            }
        } else {
            ((TextView) holder.getView(R.id.tv_project_name)).setTextColor(Color.parseColor("#BBBBBB"));
            ((TextView) holder.getView(R.id.tv_hospital_name)).setTextColor(Color.parseColor("#BBBBBB"));
            ((TextView) holder.getView(R.id.tv_subscribe_money)).setTextColor(Color.parseColor("#BBBBBB"));
            ((TextView) holder.getView(R.id.tv_collect_money)).setTextColor(Color.parseColor("#BBBBBB"));
            ((TextView) holder.getView(R.id.tv_voucher_id)).setTextColor(Color.parseColor("#BBBBBB"));
            ((TextView) holder.getView(R.id.tv_buy_time)).setTextColor(Color.parseColor("#BBBBBB"));
            ((TextView) holder.getView(R.id.tv_dead_time)).setTextColor(Color.parseColor("#BBBBBB"));
            holder.getView(R.id.tv_subscribed_time).setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, mContext.getResources().getDisplayMetrics());
            linearLayout.setLayoutParams(layoutParams);

            if (project.getSprojectstatus().equals("2")) {

                linearLayout.setBackgroundResource(R.drawable.voucher_used);
                // A bisevaluator of "0" offers the evaluate button; any other value shows the
                // evaluated label instead.
                if (project.getBisevaluator().equals("0")) {
                    holder.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_select_time).setVisibility(View.GONE);
                    holder.getView(R.id.btn_my_evaluate).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_evaluated).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_select_time).setVisibility(View.GONE);
                    holder.getView(R.id.btn_my_evaluate).setVisibility(View.GONE);
                    holder.getView(R.id.tv_evaluated).setVisibility(View.VISIBLE);
                }
            } else {
                if (project.getSprojectstatus().equals("3")) {
                    linearLayout.setBackgroundResource(R.drawable.voucher_overdue);
                } else linearLayout.setBackgroundResource(R.drawable.voucher_refund);
                holder.getView(R.id.ll_status).setVisibility(View.GONE);
            }

        }

        holder.setText(R.id.tv_project_name, project.getSprojectname());
        holder.setText(R.id.tv_buy_time, "购买时间：" + project.getDbuytime());
        holder.setText(R.id.tv_hospital_name, project.getShospitalname());
        holder.setText(R.id.tv_subscribe_money, "预约金：￥" + project.getFcouponValue());
        // The amount line depends on two flags. Coupon "1" with preview absent or "0" shows the
        // deduction; preview "1" with coupon absent or "0" shows the amount paid on arrival. Any
        // other combination sets no text here, and both cases show fdiAmount.
        if ("1".equals(project.getBiscoupon()) && (project.getBispreview() == null || project.getBispreview().equals("0"))) {
            holder.setText(R.id.tv_collect_money, "抵扣金额：￥" + project.getFdiAmount());
        } else if ("1".equals(project.getBispreview()) && (project.getBiscoupon() == null || project.getBiscoupon().equals("0"))) {
            holder.setText(R.id.tv_collect_money, "到院再付：￥" + project.getFdiAmount());
        }
        holder.setText(R.id.tv_voucher_id, "凭证编号：" + project.getSprojectno());
        TextView tvVoucherId = (TextView) holder.getView(R.id.tv_dead_time);
        tvVoucherId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVoucherId.setSelected(true);
            }
        });
        holder.setText(R.id.tv_dead_time, "有效截止日期：" + project.getVailaddate());

        // Joined as "start - end" once per bind and captured by the select-time listener, which
        // hands both ranges to the calendar popup.
        String morningTime = project.getSprojectmorstarttime() + " - " + project.getSprojectmorendtime();
        String afternoonTime = project.getSprojectaftstarttime() + " - " + project.getSprojectaftendtime();
        holder.getView(R.id.btn_select_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Members at the default "注册会员" tier, including anyone with no stored vipName, get
                // a toast instead of the calendar.
                String vipName = SpUtils.getString("vipName", "注册会员");
                if (vipName.equals("注册会员")) {
                    ToastUtils.showToast("银卡会员及以上会员才可以预约!");
                } else {
                    // parseInt throws NumberFormatException if bsatdate or bsundate is null or not
                    // numeric.
                    int beginDate = Integer.parseInt(project.getBsatdate());
                    int endDate = Integer.parseInt(project.getBsundate());
                    showCalendarPopup(holder, view, beginDate, endDate, project.getShospitalname(), project.getSprojectname(), morningTime, afternoonTime, project.getId());
                }
            }
        });
        holder.getView(R.id.btn_my_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting an activity from the application context rather than an Activity
                // requires FLAG_ACTIVITY_NEW_TASK. The extras carry the project, hospital, remark,
                // purchase id and an absolute hospital image address, built by prefixing a fixed
                // base to shospitalimg.
                Intent intent = new Intent(App.getAppContext(), EvaluateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("project_name", project.getSprojectname());
                intent.putExtra("hospital_name", project.getShospitalname());
                intent.putExtra("sremark", project.sremark1);
                intent.putExtra("projectbuyid", project.getId());
                String str = "http://www.health-app.example/sickTest-img" + project.getShospitalimg();
                intent.putExtra("shospitalimg", str);
                App.getAppContext().startActivity(intent);
            }
        });
        holder.getView(R.id.iv_warning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip dialog is rebuilt on each tap, and its title and message are set after
                // show, once its views exist.
                showTipDialog();
                tipDialog.show();
                ((TextView) tipDialog.findViewById(R.id.tv_tip_type)).setText("截止日说明");
                ((TextView) tipDialog.findViewById(R.id.tv_voucher_tip)).setText("有效期为一年，超过有效期未使用则自动失效，平台将不予退款及任何补偿。");
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Runs when the calendar popup closes and restores full window opacity.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1);
    }

    /**
     * Sets the host window's alpha: 0.5 dims the window behind the popup and 1 restores it.
     * mContext must be an Activity, or the cast throws ClassCastException.
     */
    public void setWindowAlpha(float v) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = v;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
