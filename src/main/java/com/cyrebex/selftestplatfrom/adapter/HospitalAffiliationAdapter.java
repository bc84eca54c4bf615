/*
 * Fills one row of the home-page hospital list. BaseQuickAdapter calls convert once for each bound
 * row and passes in a recycled BaseViewHolder. The row shows the hospital name and a specialty
 * line. It also shows an address line, and the leading labels of both lines are drawn in gray
 * #999999. Below those come a distance in kilometres and a satisfaction score rounded to one
 * decimal. The picture is loaded through GlideUtils2 from the fixed URL prefix plus the bean's
 * image path.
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
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.SpanTextHelper;

import java.text.DecimalFormat;
import java.util.List;

public class HospitalAffiliationAdapter extends BaseQuickAdapter<HomeTotalBean.HomeBeanBean.HospitalpageBean, BaseViewHolder> {

    public HospitalAffiliationAdapter(int layoutResId, @Nullable List<HomeTotalBean.HomeBeanBean.HospitalpageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTotalBean.HomeBeanBean.HospitalpageBean item) {
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("擅长治疗：");
        String sexpertcure = "";
        // A null specialty becomes an empty string. The row then shows just the label, and the
        // span below still has its five characters to cover.
        if (item.sexpertcure!=null){
            sexpertcure = item.sexpertcure;
        }
        builder2.append(sexpertcure);
        ForegroundColorSpan textColorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        // "擅长治疗：" is five characters long, so the range 0 to 5 grays exactly the label and leaves
        // the appended specialty in the default color.
        builder2.setSpan(textColorSpan2, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_diagnostic_scope, builder2);
        TextView  tv_hospital_location = helper.getView(R.id.tv_hospital_location);
        if (item.getSaddress() != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            String locStr = "地址：" + item.getSaddress();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // SpanTextHelper builds the label-plus-address text against this TextView with the
            // argument 1. The gray span is then set on characters 0 to 3, the length of the "地址："
            // label that locStr starts with.
            builder.append(SpanTextHelper.getInstance().buildText(tv_hospital_location, locStr, 1));
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            builder.setSpan(textColorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_hospital_location, builder);
        }

        // TextUtils.isEmpty treats null and "" alike, and the else branch clears a distance left
        // over in a recycled row. A distance of "2.3" shows as "2.3km".
        if (!TextUtils.isEmpty(item.getDistance())){
            helper.setText(R.id.tv_hospital_km,item.getDistance()+"km");
        }else {
            helper.setText(R.id.tv_hospital_km,"");
        }
        // The pattern 0.0 keeps one decimal and a leading zero, so "4" shows as 4.0 and "96.78" as
        // 96.8.
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        if (item.getFsatisfied()!=null){
            String num = df.format(Float.parseFloat(item.getFsatisfied()));
            helper.setText(R.id.tv_satisfied_rate,num);
        }else {
            helper.setText(R.id.tv_satisfied_rate,"暂无");
        }
        GlideUtils2.loadImageWithPlaceholder("http://www.health-platform.example/sickTest-img" + item.getShosimg(), (ImageView) helper.getView(R.id.iv_hospital_pic), R.drawable.default_1_1);
    }
}
