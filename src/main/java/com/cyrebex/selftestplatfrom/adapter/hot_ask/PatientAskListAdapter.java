/*
 * Binds a patient's question rows: an answer-count line with the count colored #FE6301, the asker
 * name with a fixed suffix, the question content and the date it was added. convert runs once per
 * bound row with that row's DoctorProblemListBean.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.hot_ask.PatientAskListBean;

import java.util.List;

public class PatientAskListAdapter extends BaseQuickAdapter<PatientAskListBean.DoctorProblemListBean,BaseViewHolder> {
    public PatientAskListAdapter(int layoutResId, @Nullable List<PatientAskListBean.DoctorProblemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientAskListBean.DoctorProblemListBean item) {
        // The guard checks both the id and the count before the count is used below.
        if(item.getId()!=null && item.getInames()!=null){
            //设置部分字体颜色渲染
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // Prefix, count, suffix order fixes the count at index 2, which the span below relies
            // on.
            spannable.append("已有");
            spannable.append(item.getInames());
            spannable.append("名医生回答");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE6301"));
            // For a count "120" the span runs from index 2 to 5 and covers exactly those three
            // characters.
            spannable.setSpan(colorSpan,2,item.getInames().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // When either guard value is null this view is not set, so it keeps its last text for
            // this row view.
            helper.setText(R.id.tv_answer_num,spannable);
        }
        helper.setText(R.id.tv_user_name,item.getSusername()+"患者提问");
        helper.setText(R.id.tv_ask_title,item.getScontent());
        helper.setText(R.id.tv_time,item.getDadddate());
    }
}
