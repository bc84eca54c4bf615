/*
 * Binds one searched hospital per row: its name, an optional specialty line and an address line,
 * each with a grey label, plus the distance, a satisfaction score to one decimal and a picture
 * with a placeholder. Optional fields fall back to an empty string or "暂无", so recycled rows never
 * show stale values.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SearchResultBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 搜索结果——医院列表item
 */

public class SearchHospitalFormAdapter extends BaseQuickAdapter<SearchResultBean.HospitallistBean, BaseViewHolder> {
    private String keyword;

    public SearchHospitalFormAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResultBean.HospitallistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.HospitallistBean item) {
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        if (item.getScurerange() != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("擅长治疗：");
            builder.append(item.getScurerange());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            // 0..5 spans the five characters of "擅长治疗：". A null cure range clears the text
            // of the recycled row.
            builder.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_diagnostic_scope, builder);
        } else {
            helper.setText(R.id.tv_diagnostic_scope, "");
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("地址信息：");
        // An address shorter than 18 characters is shown whole. Otherwise only the first 15 are
        // kept and "..." is added, so a 20-character address displays as 18 characters.
        builder.append(item.getSaddress().length() < 18 ? item.getSaddress() : item.getSaddress().substring(0, 15) + "...");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // The grey span 0 to 5 covers only the label "地址信息：".
        builder.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_hospital_location, builder);
        // When the distance is empty or null, the text is cleared instead of showing a bare "km".
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setText(R.id.tv_hospital_km, item.getDistance() + "km");
        } else {
            helper.setText(R.id.tv_hospital_km, "");
        }
        // The ".0" pattern keeps one fraction digit and no minimum integer digits. For example,
        // "4.56" becomes "4.6" and "0.8" becomes ".8".
        DecimalFormat df = new DecimalFormat(".0");
        if (item.getFsatisfied() != null) {
            // The satisfaction value arrives as a string and is parsed to a float before
            // formatting.
            helper.setText(R.id.tv_satisfied_rate, df.format(Float.parseFloat(item.getFsatisfied())));
        } else {
            helper.setText(R.id.tv_satisfied_rate, "暂无");
        }
        // The default_1_1 drawable is shown while the image loads.
        GlideUtils2.loadImageWithPlaceholder("http://img.example/sickTest-img" + item.getShosimg(), ((ImageView) helper.getView(R.id.iv_hospital_pic)), R.drawable.default_1_1);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
