/*
 * Binds device video rows with the video name and a preview image loaded from slinkaddress, using
 * video_default as the placeholder drawable.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MedicalDeviceDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class MedicalDeviceVideoAdapter extends BaseQuickAdapter<MedicalDeviceDetailBean.VideosBean, BaseViewHolder> {

    public MedicalDeviceVideoAdapter(int layoutResId, @Nullable List<MedicalDeviceDetailBean.VideosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalDeviceDetailBean.VideosBean item) {
        helper.setText(R.id.tv_device_video_title, item.getSname());
        // Unlike the other adapters, this one adds no URL prefix, so the value of slinkaddress is
        // passed to GlideUtils2 as the whole address.
        GlideUtils2.loadImageWithPlaceholder(item.getSlinkaddress(), (ImageView) helper.getView(R.id.iv_device_video), R.drawable.video_default);
    }
}
