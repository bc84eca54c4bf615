/*
 * Binds device beans of a minor category to rows with the device name and a picture. It uses the
 * same URL prefix and square placeholder as the major-category device rows, but without rounded
 * corners.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.project_classify.ProjectSmallClassBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class ProjectSmallClassDeviceAdapter extends BaseQuickAdapter<ProjectSmallClassBean.DevicesBean, BaseViewHolder> {

    public ProjectSmallClassDeviceAdapter(int layoutResId, @Nullable List<ProjectSmallClassBean.DevicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSmallClassBean.DevicesBean item) {
        helper.setText(R.id.tv_medical_equipment, item.getSequipname());
        String imgUrl = "http://www.clinic-images.example/sickTest-img" + item.getSdepartfile();
        ImageView ivW = helper.getView(R.id.iv_medical_equipment);
        // default_1_1 is shown while the picture loads, so a recycled row does not keep showing
        // the previous device's image.
        GlideUtils2.loadImageWithPlaceholder(imgUrl, ivW, R.drawable.default_1_1);
    }
}
