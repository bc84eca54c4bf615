/*
 * Binds each RelatedQuestionsBean into a row with four parts: an answer-count line with the count
 * highlighted, the asker name with a fixed suffix, the question text and its date.
 * BaseQuickAdapter calls convert once per bound row with that row's bean.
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
import com.cyrebex.selftestplatfrom.bean.hot_ask.AskDetailBean;

import java.util.List;

public class AskListInDetailAdapter extends BaseQuickAdapter<AskDetailBean.RelatedQuestionsBean,BaseViewHolder> {

    public AskListInDetailAdapter(int layoutResId, @Nullable List<AskDetailBean.RelatedQuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskDetailBean.RelatedQuestionsBean item) {

        // A null count is skipped, as the patient list does.
        if (item.getInames() != null) {
            //设置部分字体颜色渲染
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // The text is built as prefix, count, suffix, so the count's position in the string is
            // fixed by the two-character prefix.
            spannable.append("已有");
            spannable.append(item.getInames());
            spannable.append("名医生回答");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE6301"));
            // The span starts at 2, the length of the prefix "已有", and covers just the count. For
            // example, count "12" highlights characters 2 to 4.
            spannable.setSpan(colorSpan,2,item.getInames().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A null count leaves tv_answer_num holding whatever was last set on this row view.
            helper.setText(R.id.tv_answer_num,spannable);
        }
        // The suffix is appended to the username by plain concatenation, so it always appears,
        // even if the name is empty.
        helper.setText(R.id.tv_user_name,item.getUsername()+"患者提问");
        helper.setText(R.id.tv_ask_title,item.getQuestion());
        helper.setText(R.id.tv_time,item.getDdate());
    }
}
