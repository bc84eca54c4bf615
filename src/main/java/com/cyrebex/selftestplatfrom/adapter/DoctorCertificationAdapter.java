/*
 * Displays a doctor's qualification certificates as a list of images, one image per row.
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

public class DoctorCertificationAdapter extends BaseQuickAdapter<AllDoctorDetailBean.QualificationBean, BaseViewHolder> {
    public DoctorCertificationAdapter(int layoutResId, @Nullable List<AllDoctorDetailBean.QualificationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDoctorDetailBean.QualificationBean item) {
        // Each file path is appended to a fixed image base address, default_3_2 is passed as the
        // placeholder image, and the row must provide the iv_doctor_certification view.
        GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + item.getSdepartfile(),
                (ImageView) helper.getView(R.id.iv_doctor_certification), R.drawable.default_3_2);
    }
}
