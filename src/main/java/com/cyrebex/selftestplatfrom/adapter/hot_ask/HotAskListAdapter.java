/*
 * Binds hot-question rows: an answer-count line whose count is colored #FE6301, the asker name
 * with a fixed suffix, the question text and its date. convert runs once per bound row with that
 * row's HotquestionsBean.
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
import com.cyrebex.selftestplatfrom.bean.hot_ask.HotAskListBean;

import java.util.List;

public class HotAskListAdapter extends BaseQuickAdapter<HotAskListBean.HotquestionsBean,BaseViewHolder> {
    public HotAskListAdapter(int layoutResId, @Nullable List<HotAskListBean.HotquestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotAskListBean.HotquestionsBean item) {

        // A null count skips the whole line, so tv_answer_num keeps whatever this row view last
        // showed.
        if(item.getInames()!=null){
            //设置部分字体颜色渲染
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append("已有");
            spannable.append(item.getInames());
            spannable.append("名医生回答");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE6301"));
            // The span covers the count alone. It begins after the two-character prefix and ends
            // where the suffix starts, so a count "5" colors index 2 to 3.
            spannable.setSpan(colorSpan,2,item.getInames().length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_answer_num,spannable);
        }
        // The suffix is joined to the username by plain concatenation.
        helper.setText(R.id.tv_user_name,item.getUsername()+"患者提问");
        helper.setText(R.id.tv_ask_title,item.getQuestion());
        helper.setText(R.id.tv_time,item.getDdate());
    }
}
