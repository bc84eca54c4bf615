/*
 * Binds each video entry of a project detail to a row that holds a rounded cover image, a title
 * line and a start icon. A null entry skips all binding, so that row's views stay as they were.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.List;

public class ProjectDetailVideoListRVAdapter extends BaseQuickAdapter<ProjectDetailBean.VideoBean, BaseViewHolder> {

    public ProjectDetailVideoListRVAdapter(int layoutResId, @Nullable List<ProjectDetailBean.VideoBean> data) {
        super(R.layout.rv_item_project_detail_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectDetailBean.VideoBean item) {
        RoundedImageView iv = helper.getView(R.id.iv);
        ImageView iv_start = helper.getView(R.id.iv_start);
        TextView tv_des = helper.getView(R.id.tv_des);
        if (item != null) {
            // The cover value is handed to the image helper unchanged, and the default_3_2
            // drawable is shown as the placeholder while it loads.
            GlideUtils2.loadImageWithPlaceholder(item.svideocover, iv, R.drawable.default_3_2);
            tv_des.setText(item.sprojecttitle);
            // A new listener replaces the icon's old one on every bind, so a recycled row never
            // keeps an earlier item's click handler; tapping it only shows a short toast.
            iv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast("播放");
                }
            });

        }

    }


}
