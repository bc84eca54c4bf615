/*
 * Binds each video entry to a card showing its name, length, preview count and cover image,
 * through the quick-adapter base that calls convert once per bound row.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.VideoListBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.Mp4listBean, BaseViewHolder> {
    public VideoListAdapter(int layoutResId, @Nullable List<VideoListBean.Mp4listBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.Mp4listBean item) {
        helper.setText(R.id.tv_video_name,item.getSname());//视频名称
        helper.setText(R.id.tv_video_time,item.getSvideolength());//视频时长
        helper.setText(R.id.tv_play_num,item.getSpreviewtimes());//预览次数
        // The cover address joins the image-host prefix and the item's cover path with nothing
        // between them. The video_default drawable is passed as the placeholder resource for the
        // ImageView.
        GlideUtils2.loadImageWithPlaceholder("http://www.img-host.example/sickTest-img"+item.getSvideocover(), (ImageView) helper.getView(R.id.iv_video),R.drawable.video_default);//视频封面
    }
}
