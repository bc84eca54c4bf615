/*
 * Binds related entries to one of two row layouts, picked when the adapter is built. The article
 * layout shows a title and a date. Any other layout is treated as video: it shows the same two
 * fields and also loads a cover image.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.ProjectRelatedBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

/**
 * 某一项目下相关的文章和视频
 */
public class ProjectRelatedAdapter extends BaseQuickAdapter<ProjectRelatedBean.NewsBean, BaseViewHolder> {
    /**
     * Kept so that convert can tell which row layout the adapter was built with; every row uses
     * the same one.
     */
    private int layoutId;

    public ProjectRelatedAdapter(int layoutId, @Nullable List<ProjectRelatedBean.NewsBean> data) {
        super(layoutId, data);
        this.layoutId = layoutId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectRelatedBean.NewsBean item) {

        // Any layout other than item_project_text_list takes the video branch, so a new layout
        // must provide tv_project_video_title, tv_project_time and iv_project_video.
        if (layoutId == R.layout.item_project_text_list) {  //文章
            helper.setText(R.id.tv_project_title, item.getSprojecttitle());
            helper.setText(R.id.tv_project_time, item.getDadddate());
        } else {  //视频
            helper.setText(R.id.tv_project_video_title, item.getSprojecttitle());
            helper.setText(R.id.tv_project_time, item.getDadddate());
            // The cover path is appended to a fixed image host prefix, and video_default is shown
            // while the image loads.
            GlideUtils2.loadImageWithPlaceholder("http://www.img-host.example/sickTest-img" + item.getSvideocover(), (ImageView) helper.getView(R.id.iv_project_video), R.drawable.video_default);
        }
    }
}
