/*
 * Binds academic column files to image tiles. It loads each file's image from the shared image
 * host and shows a play icon on entries of one file type.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class AcademicColumnAdapter extends BaseQuickAdapter<AllHospitalDetailBean.XszlfileBean, BaseViewHolder> {
    public AcademicColumnAdapter(int layoutResId, @Nullable List<AllHospitalDetailBean.XszlfileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHospitalDetailBean.XszlfileBean item) {
        // File type "3" makes the play-icon view visible and any other value sets it GONE, which
        // also clears a visibility left over from a recycled row.
        if (item.getIfiletype().equals("3")) {
            helper.getView(R.id.iv_play_video).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_play_video).setVisibility(View.GONE);
        }
        // The file's relative path is appended to a fixed image base address, and default_1_1 is
        // passed as the placeholder image.
        GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + item.getSdepartfile(),
                (ImageView) helper.getView(R.id.iv_academic_column), R.drawable.default_1_1);
    }
}
