/*
 * Binds each order row: purchase time, paid amount, name and image, then a type label and a status
 * chosen from the order's use code. Codes 1 to 4 get fixed type names, and their voucher-number
 * area is hidden but still takes space. Codes 5, 6 and 7 show the hospital name and voucher
 * numbers, and for these the order status decides between a refund button and a status label. Only
 * code 6 makes the voucher numbers clickable, opening a popup that lists them one per line. The
 * popup and the refund dialog are adapter fields shared across rows.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MyOrderListBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.popup.VoucherPopup;

import java.util.List;

/**
 * 我的订单列表RecyclerView适配器
 */

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.OrderListBean, BaseViewHolder> {
//    凭证编号弹窗
    private VoucherPopup voucherPopup;
    /**
     * Latest refund dialog, built when a refund button is tapped; refundClickListener dismisses
     * whichever instance is current.
     */
    private CommonDialog refundDialog;


    /**
     * 构造函数
     *
     * @param layoutId layout布局ID, [res -> id]
     * @param list     数据列表 Object
     */
    public MyOrderListAdapter(int layoutId, @Nullable List list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderListBean.OrderListBean order) {
        holder.setText(R.id.tv_order_time, "购买时间： " + order.getSbuyservice());
        holder.setText(R.id.tv_total_money, "¥" + order.getFpaymoney());
        holder.setText(R.id.tv_order_name, order.getSname());

        // The order image path is made absolute by prefixing a fixed base, with default_1_1 as the
        // placeholder.
        GlideUtils2.loadImageWithPlaceholder("http://www.health-app.example/sickTest-img" + order.getOrderimg(), ((ImageView) holder.getView(R.id.iv_order_pic)), R.drawable.default_1_1);
        // A missing use code leaves everything after this point unbound for this row, including
        // the type, the status and the refund button.
        if (order.getSorderuse() == null) {
            return;
        }
//  1：电话咨询  2：图文咨询  3：开通会员  4：单次自测
        switch (Integer.parseInt(order.getSorderuse())) {
            // The use code is parsed as an int, so a non-numeric value throws
            // NumberFormatException. Codes 5 to 7 match no case here and are labelled below.
            case 1:
                holder.setText(R.id.tv_order_type, "电话咨询");
                holder.getView(R.id.ll_voucher_ids).setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.setText(R.id.tv_order_type, "图文咨询");
                holder.getView(R.id.ll_voucher_ids).setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.setText(R.id.tv_order_type, "开通会员");
                holder.getView(R.id.ll_voucher_ids).setVisibility(View.INVISIBLE);
                break;
            case 4:
                holder.setText(R.id.tv_order_type, "单次自测");
                holder.getView(R.id.ll_voucher_ids).setVisibility(View.INVISIBLE);
                break;
        }
        // The refund button and the status text are reset before the code-specific branches, since
        // a reused holder may still show a previous order's state.
        holder.getView(R.id.btn_apply_refund).setVisibility(View.GONE);
        holder.setText(R.id.tv_order_status, "");
        if (order.getSorderuse().equals("5") || order.getSorderuse().equals("6") || order.getSorderuse().equals("7")) {
            holder.setText(R.id.tv_order_type, order.getShospitalname());
            holder.setText(R.id.tv_voucher_ids, order.getSidno());
            holder.getView(R.id.ll_voucher_ids).setVisibility(View.VISIBLE);
            if (order.getSorderuse().equals("6")) {
                ((TextView) holder.getView(R.id.tv_voucher_ids)).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                // The voucher text is underlined and clickable only for code 6; the else branch
                // removes the underline and the listener so that reused rows do not keep them.
                holder.getView(R.id.tv_voucher_ids).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A popup already on screen is left as it is instead of stacking a second
                        // one.
                        if (voucherPopup != null && voucherPopup.isShowing())
                            return;
                        voucherPopup = new VoucherPopup.VoucherPopupBuilder(mContext)
                                .setContentViewId(R.layout.voucher_popup)
                                .setSize(DisplayUtils.dpToPx(120), ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setAnimationStyle(R.style.PopupWindow)
                                .setDimAmount(1)
                                .setStyler(new VoucherPopup.VoucherPopupListener() {
                                    @Override
                                    public void styleContent(View view, int position) {

                                    }
                                }).setOutsideTouchable(true)
                                .build();

                        // A y offset of minus the anchor's height plus 5dp places the popup's top
                        // 5dp below the anchor's top, over the voucher text.
                        voucherPopup.showAsDropDown(view, 0, -view.getHeight() + DisplayUtils.dpToPx(5));
                        // Voucher numbers arrive joined by "/" and are shown one per line with no
                        // trailing newline; for example, "A/B/C" becomes "A\nB\nC".
                        String[] sArr = order.getSidno().split("/");
                        StringBuffer str = new StringBuffer();
                        for (int i = 0; i < sArr.length; ++i) {
                            str.append(sArr[i] + (i == sArr.length - 1 ? "" : "\n"));
                        }
                        TextView tvVoucherId = (TextView) voucherPopup.getContentView().findViewById(R.id.tv_voucher_id);
                        tvVoucherId.setText(str.toString());
                    }
                });
            } else {
                TextView tvVoucherIds = (TextView) holder.getView(R.id.tv_voucher_ids);
                tvVoucherIds.setPaintFlags(tvVoucherIds.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                tvVoucherIds.setOnClickListener(null);
            }
            //    单据状态 0：可申请退款   1：已完成  20：退款申请  21：退款成功  22：退款失败
            switch (Integer.parseInt(order.getIorderstatus())) {
                // iorderstatus is parsed as an int. 0 shows the refund button; 1, 20, 21 and 22
                // set a status label; any other value leaves the button hidden and the label
                // empty.
                case 0:
                    holder.getView(R.id.btn_apply_refund).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_apply_refund).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new dialog is built on every tap and stored in the shared field so
                            // that refundClickListener can dismiss it.
                            refundDialog = new CommonDialog.Builder(mContext)
                                    .style(R.style.Dialog)
                                    .gravity(Gravity.CENTER)
                                    .wrapHeight()
                                    .widthDimenRes(R.dimen.dialog_bind_bank_width)
                                    .cancelTouchOutside(true)
                                    .view(R.layout.dialog_apply_refund)
                                    .addViewOnClick(R.id.tv_cancel, refundClickListener)
                                    .addViewOnClick(R.id.tv_submit, refundClickListener)
                                    .build();
                            refundDialog.show();
                        }
                    });
                    break;
                case 1:
                    holder.setText(R.id.tv_order_status, "已完成");
                    break;
                case 20:
                    holder.setText(R.id.tv_order_status, "退款申请");
                    break;
                case 21:
                    holder.setText(R.id.tv_order_status, "退款成功");
                    break;
                case 22:
                    holder.setText(R.id.tv_order_status, "退款失败");
                    break;
            }
        }
    }

    /**
     * Shared by both refund dialog buttons; cancel and submit each dismiss the current
     * refundDialog.
     */
    View.OnClickListener refundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    refundDialog.dismiss();
                    break;
                case R.id.tv_submit:
                    refundDialog.dismiss();
                    break;
            }
        }
    };
}
