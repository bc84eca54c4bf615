/*
 * Renders a hospital's project list, one row per project. Each row shows the hospital name, the
 * sremark1 text, satisfaction rate, buy count, project name, an image and a horizontal strip of
 * price specifications. convert sets every field on each bind because rows are recycled. The price
 * strip is rebuilt from views created at bind time, since each project has its own number of
 * prices.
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
import com.cyrebex.selftestplatfrom.bean.HosProjectListBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class ProjectsListAdapter extends BaseQuickAdapter<HosProjectListBean.HosProListBean, BaseViewHolder> {
    public ProjectsListAdapter(int layoutResId, @Nullable List<HosProjectListBean.HosProListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HosProjectListBean.HosProListBean item) {
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        helper.setText(R.id.tv_doctor_name, item.getSremark1());
        // With the .0 pattern exactly one fraction digit is printed and the integer part may
        // vanish: 4.56 becomes 4.6, and 0.5 becomes .5.
        DecimalFormat decimalFormat = new DecimalFormat(".0");//保留一位小数,不足以0补足
        // A null rate shows 暂无, so a recycled row does not show the previous item's rate.
        if (item.getSsatisfiedconfig() != null) {
            // Float.parseFloat throws NumberFormatException on non-numeric text, which stops the
            // bind.
            helper.setText(R.id.tv_satisfied_rate, decimalFormat.format(Float.parseFloat(item.getSsatisfiedconfig())));
        } else {
            helper.setText(R.id.tv_satisfied_rate, "暂无");
        }
        helper.setText(R.id.tv_subscribed_num, item.getBuycount());
        //下面是动态画一个规格链表
        LinearLayout ll = helper.getView(R.id.ll_price);
        // Clearing first stops price views from an earlier item from staying in a recycled row.
        ll.removeAllViews();
        // Each price adds a new LinearLayout, horizontal by default, holding the grey name
        // followed by the orange amount. A null price list fails here, and an empty one adds
        // nothing.
        for (int i = 0; i < item.getPricelist().size(); i++) {
            LinearLayout.LayoutParams layoutParams;
            ViewGroup.LayoutParams wrapCommonLayoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams = new LinearLayout.LayoutParams(wrapCommonLayoutParams);
            layoutParams.rightMargin = DisplayUtils.dpToPx(12);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(wrapCommonLayoutParams);
            layoutParams1.rightMargin = DisplayUtils.dpToPx(4);
            LinearLayout linearLayout = new LinearLayout(mContext);
            TextView textView = new TextView(mContext);
            textView.setIncludeFontPadding(false);  //去除字体间距
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(11);
            textView.setText(item.getPricelist().get(i).getSpricename());

            TextView textView2 = new TextView(mContext);
            textView2.setIncludeFontPadding(false);  //去除字体间距
            textView2.setTextColor(Color.parseColor("#FE6301"));
            textView2.setTextSize(11);
            textView2.setLines(1);
            textView2.setEllipsize(TextUtils.TruncateAt.END);
            // Amount and unit are joined directly, and the text is kept to one line with an
            // ellipsis at the end.
            textView2.setText(item.getPricelist().get(i).getFamount() + item.getPricelist().get(i).getSunit());

            linearLayout.addView(textView, layoutParams1);
            linearLayout.addView(textView2, layoutParams);
            ll.addView(linearLayout);
        }
        helper.setText(R.id.tv_project_name, item.getSprojectname());
        // default_1_1 is shown if loading the joined prefix-plus-path URL fails.
        GlideUtils2.loadImageWithError("http://www.img-host.example/sickTest-img" + item.getSdepartfile(), ((ImageView) helper.getView(R.id.iv)), R.drawable.default_1_1);
    }
}
