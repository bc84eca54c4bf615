/*
 * Binds special checkup projects. Each row shows the name, hospital, purchase count, a
 * struck-through hospital reference price next to the platform price, the distance and a picture.
 * Tapping a row opens the project detail screen through the Context passed to the constructor.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.ProjectDetailActivity;
import com.cyrebex.selftestplatfrom.bean.SpecialProjectBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class SpecialProjectRVAdapter extends BaseQuickAdapter<SpecialProjectBean.ProListBean, BaseViewHolder> {
    /**
     * Context used only to start the detail screen when a row is clicked.
     */
    private Context context;

    public SpecialProjectRVAdapter(int layoutResId, @Nullable List<SpecialProjectBean.ProListBean> data, Context context) {
        // The layoutResId argument is not passed on; every instance inflates
        // rv_special_project_list.
        super(R.layout.rv_special_project_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecialProjectBean.ProListBean item) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        TextView tvName = helper.getView(R.id.tv_name);//项目名称
        RoundedImageView ivLeft = helper.getView(R.id.iv_left_pic);
        TextView tvName1 = helper.getView(R.id.tv_hospital_name);//医院名
        TextView tvNum = helper.getView(R.id.tv_already_buy_count);//购买人数
        TextView tvPrice1 = helper.getView(R.id.tv_hospital_accord_price);//医院参考价格
        TextView tvPrice2 = helper.getView(R.id.tv_platform_price2);//平台价格
        TextView tvDistance = helper.getView(R.id.tv_distance);
        // For a null item nothing is set, so a recycled row keeps whatever it showed before.
        if (item != null) {
            tvName.setText(item.sprojectname);
            tvName1.setText(item.shospitalname);
            tvNum.setText(item.buycount);
            tvPrice1.setText("医院参考价格:\u00A5" + item.freferprice);
            // setFlags replaces the paint's whole flag set with strike-through alone, so the
            // reference price is drawn crossed out.
            tvPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice2.setText("\u00A5" + item.fprice);
            if (!TextUtils.isEmpty(item.distance)) {
                tvDistance.setText(item.distance+"km");
            } else {
                tvDistance.setText("");
            }
            // The picture path is used as given, with no host prefix added, and default_1_1 is
            // shown while it loads.
            GlideUtils2.loadImageWithPlaceholder(item.sdepartfile, ivLeft,R.drawable.default_1_1);
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No NEW_TASK flag is set, so the constructor's context must be an Activity
                    // for this start to work. The detail screen receives the item's id as
                    // "projectid".
                    Intent intent = new Intent(context,ProjectDetailActivity.class);
                    intent.putExtra("projectid",item.id);
                    context.startActivity(intent);
                }
            });
        }
    }
}
