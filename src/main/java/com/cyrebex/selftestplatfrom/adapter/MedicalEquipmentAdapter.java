/*
 * Binds hospital equipment rows with the equipment name and a picture drawn with rounded corners.
 * The picture is loaded from the fixed URL prefix plus the departfile path.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class MedicalEquipmentAdapter extends BaseQuickAdapter<AllHospitalDetailBean.DevicesBean, BaseViewHolder> {

    public MedicalEquipmentAdapter(int layoutResId, @Nullable List<AllHospitalDetailBean.DevicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHospitalDetailBean.DevicesBean item) {
        helper.setText(R.id.tv_medical_equipment, item.getSequipname());
        // DisplayUtils.dpToPx turns the 4dp corner radius into pixels for the screen's density
        // before it is passed to loadRoundedImage, and default_1_1 is the placeholder drawable.
        GlideUtils2.loadRoundedImage("http://www.health-platform.example/sickTest-img"+item.getSdepartfile(), (ImageView) helper.getView(R.id.iv_medical_equipment), R.drawable.default_1_1, DisplayUtils.dpToPx(4.0F));
    }
}
