/*
 * Binds rows of the medical equipment list. Each row shows the equipment name, an introduction
 * line and a manufacturer line, plus a picture from the fixed URL prefix plus the chart path. Both
 * text lines start with a five-character label grayed with #999999.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MedicalEquipmentBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class MedicalEquipmentListAdapter extends BaseQuickAdapter<MedicalEquipmentBean.DevicesBean, BaseViewHolder> {

    public MedicalEquipmentListAdapter(int layoutResId, @Nullable List<MedicalEquipmentBean.DevicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalEquipmentBean.DevicesBean item) {
        helper.setText(R.id.tv_medical_equipment, item.getSequipname());
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("仪器简介：");
        String sexpertcure = "";
        // A null introduction becomes "", so the row still shows its label and the 0-to-5 span
        // stays inside the text.
        if (item.sinstrumentdesc != null) {
            sexpertcure = item.sinstrumentdesc;
        }
        builder2.append(sexpertcure);
        ForegroundColorSpan textColorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        // "仪器简介：" has five characters, so the span grays the label and stops where the description
        // begins.
        builder2.setSpan(textColorSpan2, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_equipment_feature, builder2);

        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        builder3.append("生产厂家:");
        String sproducefamily = ""; //添加下不会为null的判断
        // A null manufacturer is also replaced by "", keeping the builder at least as long as its
        // label.
        if (item.getSproducefamily() != null){
            sproducefamily = item.getSproducefamily();
        }
        builder3.append(sproducefamily);
        ForegroundColorSpan textColorSpan3 = new ForegroundColorSpan(Color.parseColor("#999999"));
        // "生产厂家:" ends in an ASCII colon but is still five characters long, so the same 0-to-5
        // range grays this label too.
        builder3.setSpan(textColorSpan3, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_equipment_loc, builder3);
        GlideUtils2.loadImageWithPlaceholder("http://www.health-platform.example/sickTest-img" + item.getSchartdepartfile(), (ImageView) helper.getView(R.id.iv_equipment_pic), R.drawable.default_1_1);
    }
}
