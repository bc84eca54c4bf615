/*
 * Binds video entries to rows that show the video's length, preview count, name and cover image.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<HomeTotalBean.HomeBeanBean.Mp4listBean, BaseViewHolder> {
    public HomeVideoAdapter(int layoutResId, @Nullable List<HomeTotalBean.HomeBeanBean.Mp4listBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTotalBean.HomeBeanBean.Mp4listBean item) {
        // Length and play count are set as texts straight from the bean, with no formatting here.
        helper.setText(R.id.tv_video_time, item.getSvideolength());
        helper.setText(R.id.tv_play_num, item.getSpreviewtimes());
        helper.setText(R.id.tv_video_name, item.getSname());
        // The cover path is joined to a fixed image base address. video_default is passed as the
        // placeholder, not the square default used by the other adapters.
        GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + item.getSvideocover(),
                (ImageView) helper.getView(R.id.iv_video), R.drawable.video_default);
    }
}
