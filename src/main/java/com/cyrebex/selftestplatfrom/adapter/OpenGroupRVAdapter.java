/*
 * Lists open group-buy groups. Each row shows the opener's head image, phone number, remaining
 * count and a countdown built from the remaining seconds. Tapping the right-hand area opens
 * JoinGroupRemindDialog with the adapter's groupId and the row's id, shown through the
 * FragmentManager passed in. formatCountdown and padTwoDigits are static helpers that turn seconds
 * into mm:ss or hh:mm:ss text.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.JoinGroupListBean;
import com.cyrebex.selftestplatfrom.dialog.JoinGroupRemindDialog;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 拼团 已开团列表RecyclerView的适配器
 */
public class OpenGroupRVAdapter extends BaseQuickAdapter<JoinGroupListBean,BaseViewHolder> {

    private Context context;
    private String groupId;
    private FragmentManager fragmentManager;

    public OpenGroupRVAdapter(int layoutResId, @Nullable List<JoinGroupListBean> data, Context context, String groupId, FragmentManager fragmentManager) {
        super(R.layout.rv_open_group_list, data);
        this.context = context;
        this.groupId = groupId;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JoinGroupListBean item) {
        CircleImageView ivHead = (CircleImageView) helper.getView(R.id.iv_head);
        TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
        RelativeLayout rlRight = (RelativeLayout) helper.getView(R.id.rl_right);
        TextView tvPersonCount = (TextView) helper.getView(R.id.tv_person_count);
        TextView tvEndtime = (TextView) helper.getView(R.id.tv_endtime);
        // A null item leaves the recycled row showing its previous content and click listener.
        if (item!=null){
            GlideUtils2.loadImageWithPlaceholder(item.sheadimg, ivHead,R.drawable.default_1_1);
            tvPhone.setText(item.smobile);
            tvPersonCount.setText(item.leftnum);
            // The text is computed once per bind; nothing here refreshes it as time passes.
            tvEndtime.setText("距离结束时间  " + formatCountdown(item.leftsecond));
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = new JoinGroupRemindDialog(groupId, item.id);
                    newFragment.setStyle(DialogFragment.STYLE_NO_FRAME,R.style.mydialog_default_style);
                    newFragment.show(fragmentManager, "joinGroupRemindDialog");
                }
            });
        }

    }

    /**
     * 这里将秒转成 时分秒
     * @param seconds 秒
     */
    public static String formatCountdown(int seconds) {
        // Zero or negative remaining time shows "00:00".
        if (seconds <= 0) {
            return "00:00";
        }
        int minute = seconds / 60;

        // Under one hour the result is mm:ss; for example, 125 seconds gives minute 2 and ss 5, so
        // "02:05".
        if (minute < 60) {
            int ss = seconds % 60;
            return (padTwoDigits(minute) + ":" + padTwoDigits(ss));
        } else {
            // 100 or more hours is capped; for example, 360000 seconds gives 6000 minutes, 6000/60
            // = 100 > 99, so "99:59:59".
            if(minute/60 > 99){
                return "99:59:59";
            }
            int hour = minute / 60;

            int mm = minute % 60;
            // For example, 3725 seconds: minute 62, hour 1, mm 2, ss 3725 − 3600 − 120 = 5, giving
            // "01:02:05".
            int ss = seconds-hour*60*60-mm*60;
            return (padTwoDigits(hour) + ":" + padTwoDigits(mm) + ":" + padTwoDigits(ss));
        }

    }

    /**
     * 这里将时分秒前面位数为一的 补0 显示两位
     * @param number 要补0的数
     */
    public static String padTwoDigits(int number) {
        // Only 0–9 gets a leading zero; negative numbers and numbers with two or more digits are
        // returned as plain text.
        if (number >= 0 && number < 10) {
            return "0" + Integer.toString(number);
        }
        return "" + number;
    }

}
