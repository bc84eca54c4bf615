/*
 * Binds device beans of a major category to rows showing the device name and a rounded picture.
 * The picture URL is a fixed prefix followed by the bean's path, and it is loaded with a
 * placeholder drawable.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.project_classify.ProjectBigClassBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class ProjectBigClassDeviceAdapter extends BaseQuickAdapter<ProjectBigClassBean.DevicesBean, BaseViewHolder> {

    public ProjectBigClassDeviceAdapter(int layoutResId, @Nullable List<ProjectBigClassBean.DevicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBigClassBean.DevicesBean item) {
        helper.setText(R.id.tv_medical_equipment, item.getSequipname());
        String imgUrl = "http://www.clinic-images.example/sickTest-img" + item.getSdepartfile();
        // The 4 dp corner radius is converted to pixels before loading, so the rounding keeps the
        // same physical size on every screen density.
        ImageView ivW = helper.getView(R.id.iv_medical_equipment);
        // Load image using GlideUtils2 with rounded corners
        GlideUtils2.loadRoundedImage(imgUrl, ivW, R.drawable.default_1_1, DisplayUtils.dpToPx(4.0F));
    }
}
