/*
 * Shows a dialog in which the user picks between two payment panels, ll_pay_single_form and
 * ll_pay_vip. Tapping either panel restyles both together, so only one looks selected: the chosen
 * panel gets the pay_selected_bg background, white text and the white dashed line, and the other
 * gets the grey outline, light grey text and the plain dashed line. The choice lives only in the
 * views' styling; no field records it. The warning icon hides the root layout and opens
 * ConsumerRightsRemindDialog with a reference to this dialog, while cancel and purchase each show
 * a toast and dismiss.
 */
package com.cyrebex.selftestplatfrom.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

/**
 * 购买类型选择
 */

public class BuyKindSelectDialog extends DialogFragment {
    /**
     * Assigned in onCreateView, so calling showRootLayout before the view exists throws a
     * NullPointerException.
     */
    private LinearLayout rootLayout;

    /**
     * Undoes the INVISIBLE set by the warning icon click; INVISIBLE keeps the layout's space, so
     * the dialog does not resize while it is hidden.
     */
    public void showRootLayout() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout_ attributes have no container
        // to build LayoutParams from; the framework attaches the returned view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_buy_kind_select, null, false);
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
        ImageView ivWar = (ImageView) view.findViewById(R.id.iv_war);  //消费者权益提醒
        LinearLayout llPaySingleForm = (LinearLayout) view.findViewById(R.id.ll_pay_single_form);
        LinearLayout llPayVip = (LinearLayout) view.findViewById(R.id.ll_pay_vip);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvYuyuejinLeft = (TextView) view.findViewById(R.id.tv_yuyuejin_left);
        TextView tvPaySingleFormMoney = (TextView) view.findViewById(R.id.tv_pay_single_form_money);
        TextView tvPaySingleForm = (TextView) view.findViewById(R.id.tv_pay_single_form);
        TextView tvPayVipMoney = (TextView) view.findViewById(R.id.tv_pay_vip_money);
        TextView tvYuyuejinRight = (TextView) view.findViewById(R.id.tv_yuyuejin_right);
        TextView tvPayVip = (TextView) view.findViewById(R.id.tv_pay_vip);
        TextView tvPurchase = (TextView) view.findViewById(R.id.tv_purchase);
        TextView tvPaySingleFormLine = (TextView) view.findViewById(R.id.tv_pay_single_form_line);
        TextView tvPayVipLine = (TextView) view.findViewById(R.id.tv_pay_vip_line);

        /**
         * 消费者权益提醒
         */
        ivWar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding instead of dismissing keeps this fragment alive, so the reference handed
                // to the reminder below stays valid while the reminder is open.
                rootLayout.setVisibility(View.INVISIBLE);
                DialogFragment consumerRightsRemindDialog=new ConsumerRightsRemindDialog(BuyKindSelectDialog.this);
                // Not cancelable, so neither the back key nor a tap outside closes the reminder;
                // only a dismiss from code does.
                consumerRightsRemindDialog.setCancelable(false);
                consumerRightsRemindDialog.setStyle(DialogFragment.STYLE_NO_FRAME,R.style.mydialog_default_style);
                consumerRightsRemindDialog.show(getFragmentManager(),"consumerRightsRemindDialog");
            }
        });

        llPaySingleForm.setOnClickListener(new View.OnClickListener() { //选择单次付费
            @Override
            public void onClick(View v) {
                // Each handler sets all ten styling values (two panel backgrounds, six text
                // colours and two line backgrounds) for both panels, so the result is the same
                // whichever panel was selected before.
                llPaySingleForm.setBackgroundDrawable(v.getResources().getDrawable(R.mipmap.pay_selected_bg));
                llPayVip.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.grey_stroke_radius_shape));
                tvYuyuejinLeft.setTextColor(Color.parseColor("#ffffff"));
                tvPaySingleFormMoney.setTextColor(Color.parseColor("#ffffff"));
                tvPaySingleForm.setTextColor(Color.parseColor("#ffffff"));
                tvYuyuejinRight.setTextColor(Color.parseColor("#cccccc"));
                tvPayVipMoney.setTextColor(Color.parseColor("#cccccc"));
                tvPayVip.setTextColor(Color.parseColor("#cccccc"));
                tvPaySingleFormLine.setBackground(v.getResources().getDrawable(R.drawable.dash_line_white));
                tvPayVipLine.setBackground(v.getResources().getDrawable(R.drawable.dash_line));
            }
        });

        llPayVip.setOnClickListener(new View.OnClickListener() {  //选择会员付费
            @Override
            public void onClick(View v) {
                // The exact inverse of the single-payment handler; when a styled view is added,
                // both handlers must be updated together.
                llPaySingleForm.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.grey_stroke_radius_shape));
                llPayVip.setBackgroundDrawable(v.getResources().getDrawable(R.mipmap.pay_selected_bg));
                tvYuyuejinLeft.setTextColor(Color.parseColor("#cccccc"));
                tvPaySingleFormMoney.setTextColor(Color.parseColor("#cccccc"));
                tvPaySingleForm.setTextColor(Color.parseColor("#cccccc"));
                tvYuyuejinRight.setTextColor(Color.parseColor("#ffffff"));
                tvPayVipMoney.setTextColor(Color.parseColor("#ffffff"));
                tvPayVip.setTextColor(Color.parseColor("#ffffff"));
                tvPaySingleFormLine.setBackground(v.getResources().getDrawable(R.drawable.dash_line));
                tvPayVipLine.setBackground(v.getResources().getDrawable(R.drawable.dash_line_white));
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("取消");
                dismiss();
            }
        });

        // Only the toast and the dismissal happen here; neither the selected panel nor any price
        // text is read.
        tvPurchase.setOnClickListener(new View.OnClickListener() { //购买
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("确定");
                dismiss();
            }
        });
        return view;
    }
}
