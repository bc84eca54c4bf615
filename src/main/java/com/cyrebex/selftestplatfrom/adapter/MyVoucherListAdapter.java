/*
 * Shows the user's purchased vouchers and, for an unused one, lets the user reserve a visit slot.
 * convert fills each row and sets which views are visible from the voucher status. It also wires
 * the select-time button to showCalendarPopup. That popup dims the window, and when a date is
 * chosen it builds and shows confirmDialog through showConfirmDialog. Confirming calls
 * updateVoucherSubscribed, which changes the row's views, and then closes both the popup and the
 * dialog. The adapter is the popup's dismiss listener, so closing the popup restores full window
 * brightness; mContext must be an Activity for that to work.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MyVoucherListBean;
import com.cyrebex.selftestplatfrom.util.DateFormatter;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.calendar.ReservationCalendarPopup;

import java.util.List;

/**
 * 我的代金券列表adapter
 */

public class MyVoucherListAdapter extends BaseQuickAdapter<MyVoucherListBean.ProjectBuyListBean, BaseViewHolder> implements PopupWindow.OnDismissListener  {

    /**
     * Holds only the most recently created popup; the confirm click dismisses whatever this field
     * points to at the moment of the click.
     */
    private ReservationCalendarPopup calendarPopup;//日历引用
    /**
     * Reassigned by every showConfirmDialog call. The click listeners read this field when
     * clicked, so they always act on the latest dialog.
     */
    private CommonDialog confirmDialog;
    private String timeRange;

    public MyVoucherListAdapter(int layoutResId, @Nullable List<MyVoucherListBean.ProjectBuyListBean> data) {
        super(layoutResId, data);
    }

     /**显示确认对话框
     * @param projectidno 项目编号
     * @param yuyueDate 选择的预约日期
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    private void showConfirmDialog(BaseViewHolder helper, String projectidno, String yuyueDate, String startTime,
                                   String endTime) {
        // The dialog is only built here, not shown; the caller must call show() before looking up
        // views inside it, as onDateChosen does.
        confirmDialog = new CommonDialog.Builder(mContext)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER) //设置居中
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
                    public void onClick(View view) {
                        // The row is updated first, then the calendar and the dialog are closed.
                        // calendarPopup is non-null here because this dialog is only built from
                        // the popup's date callback.
                        updateVoucherSubscribed(helper,projectidno,startTime,endTime,yuyueDate);
                        calendarPopup.dismiss();
                        confirmDialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * 跟新凭证预约信息
     *
     * @param projectidno 项目编号
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param yuyueDate   预约日期
     */
    private void updateVoucherSubscribed(BaseViewHolder helper, String projectidno, String startTime, String endTime, String yuyueDate) {
        // Only the views held by helper change; the bound item is left untouched, so a later
        // rebind of this row through convert brings back the layout chosen from the item's status.
        ToastUtils.showToast("预约成功");
        helper.getView(R.id.tv_voucher_type).setVisibility(View.GONE);
        helper.getView(R.id.ll_subscribe_money).setVisibility(View.GONE);
        helper.getView(R.id.tv_voucher_price).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_voucher_time).setVisibility(View.VISIBLE);
        helper.getView(R.id.btn_select_time).setVisibility(View.GONE);
        // For example, date D with start 09:00 and end 11:00 gives "预约时间：D【09:00 - 11:00】".
        helper.setText(R.id.tv_voucher_time, "预约时间：" + yuyueDate + "【" + startTime + " - " + endTime + "】");

    }

    /**
     * 展示日历popupwindow
     *
     * @param itemView     点击的view
     * @param projectIdNo  项目编号
     */
    private void showCalendarPopup(BaseViewHolder helper, View itemView, int satDate, int startDate, String getStartTime, String endTime, String timeMonring, String timeAfternoon, String projectIdNo) {

        // A new popup is created on every button click and opens on today's date formatted as
        // yyyy-MM-dd; the other arguments come unchanged from convert's click handler.
        calendarPopup = new ReservationCalendarPopup("", mContext, DateFormatter.getCurrentDate("yyyy-MM-dd"), satDate, startDate, getStartTime, endTime, timeMonring, timeAfternoon, "");
        // 设置弹出窗体可点击
        calendarPopup.setFocusable(true);
        // Together with the background drawable set next, this lets a touch outside the popup
        // dismiss it.
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体动画效果
        calendarPopup.setAnimationStyle(R.style.PopupWindow);
        //在底部显示
        calendarPopup.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
        //当弹出popupwindow消失时 监听该事件
        calendarPopup.setOnDismissListener(this);
        //当popupwindow显示时  将背景设置为half_alpha
        setWindowAlpha(0.5f);
        //监听选择日期
        calendarPopup.setOnDateChosenListener(new ReservationCalendarPopup.OnDateChosenListener() {
            @Override
            public void onDateChosen(String yuyueDate, String startTime, String endTime) {
                // showConfirmDialog replaces confirmDialog, so the show() and findViewById calls
                // below act on the dialog built just now.
                showConfirmDialog(helper, projectIdNo,yuyueDate, startTime, endTime);
                confirmDialog.show();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("是否确认  ");
                builder.append(yuyueDate + "【" + startTime + " - " + endTime + "】");
                builder.append("到达该院");
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#3E86FF"));
                // The span starts at 6, the length of "是否确认" plus two spaces, and ends 4 before
                // the end, the length of "到达该院". Only the date and time part, such as "D【09:00 -
                // 11:00】", turns blue.
                builder.setSpan(blueSpan, 6, builder.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The tip view is looked up after show(), when the dialog's content view exists.
                TextView tvSubTipContent = (TextView) confirmDialog.findViewById(R.id.tv_subscribed_tip);
                tvSubTipContent.setText(builder);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVoucherListBean.ProjectBuyListBean item) {
        // Rows are recycled, so every text is set again on each bind; visibility and background
        // are then chosen only from the status.
        helper.setText(R.id.tv_project_name, item.getSprojectname());
        helper.setText(R.id.tv_buy_time, "购买时间：" + item.getDbuytime());
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        helper.setText(R.id.tv_voucher_type, "凭证状态：可使用");
        helper.setText(R.id.tv_subscribe_money, "预约金：￥" + item.getFprice());
        helper.setText(R.id.tv_collect_money, "到院再付：￥" + item.getFlastprice());
        helper.setText(R.id.tv_voucher_price, "凭证价格：￥" + item.getFprice());
        helper.setText(R.id.tv_voucher_id, "凭证编号：" + item.getSprojectno());
        String timeMonmng = item.getSprojectmorstarttime() + " - " + item.getSprojectmorendtime();
        String timeAfternoon = item.getSprojectaftstarttime() + " - " + item.getSprojectaftendtime();
        //凭证使用状态：1代表未使用，2代表已使用
        if (item.getSprojectstatus().equals("1")) {
            helper.getView(R.id.ll_voucher).setBackgroundResource(R.mipmap.voucher_normal);
            helper.getView(R.id.tv_voucher_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_voucher_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_voucher_type).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_subscribe_money).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_select_time).setVisibility(View.VISIBLE);

        } else if (item.getSprojectstatus().equals("2")) {
            // This branch overwrites the "可使用" status text set above, so it must run after that
            // line. It also hides the select-time button.
            helper.getView(R.id.ll_voucher).setBackgroundResource(R.mipmap.voucher_used);
            helper.setText(R.id.tv_voucher_type, "凭证状态：已使用");
            helper.getView(R.id.tv_voucher_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_voucher_time).setVisibility(View.GONE);
            helper.getView(R.id.btn_select_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_voucher_type).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_subscribe_money).setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind so that it captures this row's helper and item.
        // parseInt throws NumberFormatException if bsatdate or bsundate is not an integer string.
        helper.getView(R.id.btn_select_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendarPopup(helper, v, Integer.parseInt(item.getBsatdate()), Integer.parseInt(item.getBsundate()), item.getShospitalname(), item.getSprojectname(), timeMonmng, timeAfternoon, item.getSprojectno());
            }
        });
    }

    /**
     * 设置界面透明度
     *
     * @param alpha 透明度
     */
    public void setWindowAlpha(float alpha) {
        // The cast means the adapter must be created with an Activity context. Alpha 0.5 dims the
        // whole window behind the popup, and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Runs whenever the calendar popup closes, including after a confirmed reservation.
        setWindowAlpha(1f);
    }
}
