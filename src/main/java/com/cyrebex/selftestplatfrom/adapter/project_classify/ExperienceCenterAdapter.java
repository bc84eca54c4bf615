/*
 * Binds device beans to rows that show the device name, a description line whose fixed label is
 * drawn in grey, and a picture. The picture is loaded with a placeholder drawable from a fixed URL
 * prefix joined with the bean's file path.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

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

public class ExperienceCenterAdapter extends BaseQuickAdapter<MedicalEquipmentBean.DevicesBean, BaseViewHolder> {

    public ExperienceCenterAdapter(int layoutResId, @Nullable List<MedicalEquipmentBean.DevicesBean> data) {
        super(layoutResId, data);
    }

    /**
     * A null description is replaced by an empty string, so the row still shows the label. The
     * grey span covers indices 0 to 5, which are exactly the five characters of the label, and its
     * inclusive start means text inserted at the front would also turn grey.
     */
    @Override
    protected void convert(BaseViewHolder helper, MedicalEquipmentBean.DevicesBean item) {
        // 设置商品的设备名称
        helper.setText(R.id.tv_medical_equipment, item.getSequipname());


        // 使用 SpannableStringBuilder 动态构建字符串
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 添加 "商品描述：" 前缀
        builder.append("商品描述：");
        // 添加商品描述内容
        builder.append(item.getSinstrumentspecial() != null ? item.getSinstrumentspecial() :"");
        // 设置"商品描述："为灰色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 应用到TextView
        helper.setText(R.id.tv_equipment_feature, builder);

        // 加载设备图片到 ImageView
        String imageUrl = "http://www.clinic-images.example/sickTest-img" + item.getSchartdepartfile();
        ImageView imageView = helper.getView(R.id.iv_equipment_pic);
        GlideUtils2.loadImageWithPlaceholder(imageUrl, imageView, R.drawable.default_1_1);
    }
}
