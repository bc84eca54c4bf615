/*
 * Shows doctor style photos as an image list, with one photo per row loaded through GlideUtils2.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllDoctorDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class DoctorMienAdapter extends BaseQuickAdapter<AllDoctorDetailBean.StyleBean, BaseViewHolder> {
    public DoctorMienAdapter(int layoutResId, @Nullable List<AllDoctorDetailBean.StyleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDoctorDetailBean.StyleBean item) {
        // The relative file path is joined to a fixed image base address, and default_1_1 is
        // passed as the placeholder image.
        GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + item.getSdepartfile(),
                (ImageView) helper.getView(R.id.iv_doctor_mien), R.drawable.default_1_1);
    }
}
