/*
 * Binds one recommended checkup per row, using the same fields and views as the searched project
 * rows. It has no keyword state and does no highlighting. For each row it sets the hospital and
 * remark text, the satisfaction score, the purchase count and the picture, and it rebuilds a
 * dynamic price strip from the item's price list.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SearchResultBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 推荐体检适配器
 */

public class SearchRecommendListAdapter extends BaseQuickAdapter<SearchResultBean.RecommendlistBean, BaseViewHolder> {

    public SearchRecommendListAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResultBean.RecommendlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.RecommendlistBean item) {
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        helper.setText(R.id.tv_doctor_name, item.getSremark1());
        // The score keeps one fraction digit, so "3.95" shows as "4.0" under the format's default
        // half-even rounding. A null score shows "暂无".
        DecimalFormat df = new DecimalFormat(".0");
        if (item.getSsatisfiedconfig() != null) {
            helper.setText(R.id.tv_satisfied_rate, df.format(Float.parseFloat(item.getSsatisfiedconfig())));
        } else {
            helper.setText(R.id.tv_satisfied_rate, "暂无");
        }
        helper.setText(R.id.tv_subscribed_num, item.getBuycount());
        LinearLayout priceContent = helper.getView(R.id.ll_price);
        // Clears the price entries added on a previous bind of this recycled row before new ones
        // are added.
        priceContent.removeAllViews();
        LinearLayout.LayoutParams textLp1 = null;
        // An empty price list leaves ll_price with no children.
        for (int i = 0; i < item.getPricelist().size(); i++) {
            LinearLayout.LayoutParams priceContentLp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            priceContentLp.rightMargin = DisplayUtils.dpToPx(12f);
            textLp1 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textLp1.rightMargin = DisplayUtils.dpToPx(4f);
            // One small row is built per price: the price name with a 4dp gap, then the amount
            // with a 12dp gap before the next price.
            LinearLayout ll = new LinearLayout(mContext);
            TextView textView1 = new TextView(mContext);
            textView1.setIncludeFontPadding(false);
            textView1.setTextColor(Color.parseColor("#999999"));
            textView1.setTextSize(11f);
            textView1.setText(item.getPricelist().get(i).getSpricename());
            TextView textView2 = new TextView(mContext);
            textView2.setIncludeFontPadding(false);
            textView2.setTextColor(Color.parseColor("#FE6301"));
            textView2.setTextSize(11f);
            textView2.setLines(1);
            // Long amounts are cut to one line with an ellipsis at the end, so the strip does not
            // wrap.
            textView2.setEllipsize(TextUtils.TruncateAt.END);
            textView2.setText(item.getPricelist().get(i).getFamount() + item.getPricelist().get(i).getSunit());
            ll.addView(textView1, textLp1);
            ll.addView(textView2, priceContentLp);
            priceContent.addView(ll);
        }
        helper.setText(R.id.tv_project_name, item.getSprojectname());
        // default_1_1 stays visible until the picture from the prefixed path has loaded.
        GlideUtils2.loadImageWithPlaceholder("http://img.example/sickTest-img" + item.getSdepartfile(), ((ImageView) helper.getView(R.id.iv_project_pic)), R.drawable.default_1_1);
    }
}
