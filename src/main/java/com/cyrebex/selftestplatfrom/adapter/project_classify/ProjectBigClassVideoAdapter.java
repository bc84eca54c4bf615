/*
 * Binds video beans to rows showing duration, play count and title as text, plus a cover picture.
 * The cover is loaded from a fixed URL prefix joined with the bean's cover path, with a video
 * placeholder drawable.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.project_classify.ProjectBigClassBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class ProjectBigClassVideoAdapter extends BaseQuickAdapter<ProjectBigClassBean.Mp4sBean, BaseViewHolder> {

    public ProjectBigClassVideoAdapter(int layoutResId, @Nullable List<ProjectBigClassBean.Mp4sBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBigClassBean.Mp4sBean item) {
        helper.setText(R.id.tv_video_time, item.getSvideolength());
        helper.setText(R.id.tv_play_num, item.getSpreviewtimes());
        helper.setText(R.id.tv_video_name, item.getSname());
        String imgUrl = "http://www.clinic-images.example/sickTest-img" + item.getSvideocover();
        ImageView ivW = helper.getView(R.id.iv_video);
        // video_default is shown until the cover arrives, so the row's image area is never left
        // empty while loading.
        GlideUtils2.loadImageWithPlaceholder(imgUrl,ivW, R.drawable.video_default);
    }
}
