/*
 * Binds nearby-hospital rows from LocalHospitalBean with the same layout as the home-page hospital
 * rows. Each row shows the name, the gray-labeled specialty and address, a distance, a one-decimal
 * satisfaction score and a picture from the fixed URL prefix. This adapter reads the specialty
 * through its getter. It also logs the raw satisfaction string through LogUtil before formatting
 * it. Each convert call works on a recycled holder, so the fields set in both branches below are
 * overwritten on every bind.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.LocalHospitalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpanTextHelper;

import java.text.DecimalFormat;
import java.util.List;

public class HospitalListAdapter extends BaseQuickAdapter<LocalHospitalBean.HospitalsBean, BaseViewHolder> {

    public HospitalListAdapter(int layoutResId, @Nullable List<LocalHospitalBean.HospitalsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalHospitalBean.HospitalsBean item) {
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("擅长治疗：");
        String sexpertcure = "";
        // A null specialty becomes "", leaving only the label "擅长治疗：", whose five characters are
        // what the 0-to-5 gray span covers.
        if (item.getSexpertcure() != null) {
            sexpertcure = item.getSexpertcure();
        }
        builder2.append(sexpertcure);
        ForegroundColorSpan textColorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        builder2.setSpan(textColorSpan2, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_diagnostic_scope, builder2);
        TextView tv_hospital_location = helper.getView(R.id.tv_hospital_location);
        if (item.getSaddress() != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            String locStr = "地址：" + item.getSaddress();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The address string is laid out by SpanTextHelper against this TextView with the
            // argument 1. Characters 0 to 3, the "地址：" label, are then grayed.
            builder.append(SpanTextHelper.getInstance().buildText(tv_hospital_location, locStr, 1));
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            builder.setSpan(textColorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_hospital_location, builder);
        }

        // A null or empty distance clears the field. Otherwise the distance is shown with a km
        // suffix, so "0.8" becomes "0.8km".
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setText(R.id.tv_hospital_km, item.getDistance() + "km");
        } else {
            helper.setText(R.id.tv_hospital_km, "");
        }
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        if (item.getFsatisfied() != null) {
            LogUtil.log(item.getFsatisfied());
            // DecimalFormat("0.0") rounds to one decimal and keeps the leading zero, so "4.56"
            // shows as 4.6 and "0.5" as 0.5.
            String num = df.format(Float.parseFloat(item.getFsatisfied()));
            helper.setText(R.id.tv_satisfied_rate, num);
        } else {
            helper.setText(R.id.tv_satisfied_rate, "暂无");
        }
        GlideUtils2.loadImageWithPlaceholder("http://www.health-platform.example/sickTest-img" + item.getShosimg(), (ImageView) helper.getView(R.id.iv_hospital_pic), R.drawable.default_1_1);
    }
}
