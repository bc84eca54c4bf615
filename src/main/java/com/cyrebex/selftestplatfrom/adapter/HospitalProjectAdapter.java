/*
 * Binds a hospital's project rows. Each row shows the hospital name, the doctor text from
 * getSremark1, a satisfaction score, a booked count, the project name, an image and a price strip
 * built in code. The price strip ll_price is emptied and then refilled with one small horizontal
 * LinearLayout per price entry. Each entry holds a gray name TextView and an orange
 * amount-plus-unit TextView, both at 11sp.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class HospitalProjectAdapter extends BaseQuickAdapter<AllHospitalDetailBean.HosProBean, BaseViewHolder> {

    public HospitalProjectAdapter(int layoutResId, @Nullable List<AllHospitalDetailBean.HosProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHospitalDetailBean.HosProBean item) {
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        helper.setText(R.id.tv_doctor_name, item.getSremark1());
        // The pattern .0 requires no integer digit, so "4" shows as 4.0 while "0.5" shows as .5.
        DecimalFormat df = new DecimalFormat(".0");//格式化小数
        if (item.getSsatisfiedconfig()!=null){
            String num = df.format(Float.parseFloat(item.getSsatisfiedconfig()));
            helper.setText(R.id.tv_satisfied_rate,num);
        }else {
            helper.setText(R.id.tv_satisfied_rate,"暂无");
        }
        helper.setText(R.id.tv_subscribed_num, item.getBuycount());
        LinearLayout layout = helper.getView(R.id.ll_price);
        // A recycled row still holds the previous item's price views, so they are removed before
        // the loop adds this item's entries.
        layout.removeAllViews();
        for (int i = 0; i < item.getPricelist().size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The 12dp right margin sits on the amount view, so it spaces one price entry from the
            // next. The 4dp margin below spaces a name from its own amount.
            params.rightMargin = DisplayUtils.dpToPx(12.0F);//设置两个项目中间的间隔
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params1.rightMargin = DisplayUtils.dpToPx(4.0F);//设置左边字距离右边价格的间隔
            // A new LinearLayout defaults to horizontal orientation, which places the name and the
            // amount side by side.
            LinearLayout layout1 = new LinearLayout(mContext);

            TextView tv1 = new TextView(mContext);
            tv1.setIncludeFontPadding(false);
            tv1.setTextColor(Color.parseColor("#999999"));
            tv1.setTextSize(11);
            tv1.setText(item.getPricelist().get(i).getSpricename());

            TextView tv2 = new TextView(mContext);
            tv2.setIncludeFontPadding(false);
            tv2.setTextColor(Color.parseColor("#FE6301"));
            tv2.setTextSize(11);
            // One line with an end ellipsis keeps a long amount and unit from wrapping inside the
            // strip.
            tv2.setLines(1);
            tv2.setEllipsize(TextUtils.TruncateAt.END);
            tv2.setText(item.getPricelist().get(i).getFamount() + item.getPricelist().get(i).getSunit());

            layout1.addView(tv1, params1);
            layout1.addView(tv2, params);

            layout.addView(layout1);
        }
        helper.setText(R.id.tv_project_name, item.getSprojectname());
        GlideUtils2.loadImageWithError("http://www.health-platform.example/sickTest-img" + item.getSdepartfile(), (ImageView) helper.getView(R.id.iv_project_pic), R.drawable.default_1_1);
    }
}
