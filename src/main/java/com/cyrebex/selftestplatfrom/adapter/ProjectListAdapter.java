/*
 * Fills one list row per project offer with its distance, hospital name, sremark1 text,
 * satisfaction rate, buy count, project name, an image and a strip of price specifications.
 * convert runs each time a row is bound or recycled, so every field is set again for each item
 * rather than kept from the last one. Price entries are built as views at bind time, since the
 * number of prices changes from item to item.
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
import com.cyrebex.selftestplatfrom.bean.ProjectsListBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.text.DecimalFormat;
import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectsListBean.ProlistBean, BaseViewHolder> {
    public ProjectListAdapter(int layoutResId, @Nullable List<ProjectsListBean.ProlistBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder adapterHelper, ProjectsListBean.ProlistBean item) {
        // A null distance shows an empty label; otherwise the value is joined to a km suffix, so
        // 3.2 becomes 3.2km.
        adapterHelper.setText(R.id.tv_hospital_km, item.distance == null ? "" : item.distance+"km");
        adapterHelper.setText(R.id.tv_hospital_name, item.getShospitalname());
        adapterHelper.setText(R.id.tv_sproject_name, item.getSremark1());
        adapterHelper.setText(R.id.tv_doctor_name, item.getSremark1());
        // The pattern prints one fraction digit and requires no integer digit, so a rate of 4.56
        // shows as 4.6 and 0.5 shows as .5.
        DecimalFormat decimalFormat = new DecimalFormat(".0");//保留一位小数,不足以0补足
        if (item.getSsatisfiedconfig() != null) {
            // The rate arrives as text; a string that is not a number makes Float.parseFloat throw
            // NumberFormatException and the bind fails.
            adapterHelper.setText(R.id.tv_satisfied_rate, decimalFormat.format(Float.parseFloat(item.getSsatisfiedconfig())));
        } else {
            adapterHelper.setText(R.id.tv_satisfied_rate, "暂无");
        }
        adapterHelper.setText(R.id.tv_subscribed_num, item.getBuycount());

        //下面是动态画一个规格链表
        LinearLayout ll = ((LinearLayout) adapterHelper.getView(R.id.ll_price));
        // Rows are recycled, so the price views added for an earlier item must be removed first,
        // or the entries would pile up.
        ll.removeAllViews();
        // Each price adds one horizontal pair: a grey name with a 4dp right margin and an orange
        // amount with a 12dp margin. The price list must not be null, and an empty list leaves the
        // strip blank.
        for (int i = 0; i < item.getPricelist().size(); i++) {
            ViewGroup.LayoutParams wrapCommonLayoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wrapCommonLayoutParams);
            layoutParams.rightMargin = DisplayUtils.dpToPx(12);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(wrapCommonLayoutParams);
            layoutParams1.rightMargin = DisplayUtils.dpToPx(4);
            // A LinearLayout is horizontal by default, so the name and amount sit side by side.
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
            // The amount and unit are joined with no separator, and the single line is cut with an
            // ellipsis at its end when it is too long.
            textView2.setText(item.getPricelist().get(i).getFamount() + item.getPricelist().get(i).getSunit());
            linearLayout.addView(textView, layoutParams1);
            linearLayout.addView(textView2, layoutParams);
            ll.addView(linearLayout);
        }
        adapterHelper.setText(R.id.tv_project_name, item.getSprojectname());
        // The department file path is appended to a fixed image host prefix, and default_1_1 is
        // shown if the load fails.
        GlideUtils2.loadImageWithError("http://www.img-host.example/sickTest-img" + item.getSdepartfile(), ((ImageView) adapterHelper.getView(R.id.iv)), R.drawable.default_1_1);

    }

}
