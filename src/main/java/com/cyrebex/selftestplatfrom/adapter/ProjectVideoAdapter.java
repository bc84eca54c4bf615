/*
 * Binds each video of a project detail to a row with its title and a cover image. The image URL is
 * a fixed image host prefix followed by the item's cover path, and the video_default drawable is
 * shown while it loads; the caller chooses the row layout.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.NewProjectDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class ProjectVideoAdapter extends BaseQuickAdapter<NewProjectDetailBean.VideosBean, BaseViewHolder> {
    public ProjectVideoAdapter(int layoutResId, @Nullable List<NewProjectDetailBean.VideosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProjectDetailBean.VideosBean item) {
        helper.setText(R.id.tv_project_video_title, item.getSprojecttitle());
        GlideUtils2.loadImageWithPlaceholder("http://www.img-host.example/sickTest-img"+item.getSvideocover(), (ImageView)helper.getView(R.id.iv_project_video), R.drawable.video_default);
    }
}
