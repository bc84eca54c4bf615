/*
 * Binds thank-you records: a money line with the amount colored #FE6301, the thanking user's name
 * with a fixed suffix, the thank-you text or a default message, and the date it was added.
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
import com.cyrebex.selftestplatfrom.bean.hot_ask.DocThanksRecordBean;

import java.util.List;

public class ThanksRecordListAdapter extends BaseQuickAdapter<DocThanksRecordBean.AnswerPrizeListBean,BaseViewHolder> {
    public ThanksRecordListAdapter(int layoutResId, @Nullable List<DocThanksRecordBean.AnswerPrizeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocThanksRecordBean.AnswerPrizeListBean item) {

        //设置部分字体颜色渲染
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Prefix, amount, suffix order puts the amount at index 3, which the span below relies on.
        spannable.append("打赏了");
        spannable.append(item.getFmoney());
        spannable.append("元");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE6301"));
        // The span starts at 3, the length of the prefix, and covers the amount only. An amount
        // "10" colors index 3 to 5.
        spannable.setSpan(colorSpan,3,item.getFmoney().length()+3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_thanks_num,spannable);

        // The conditional wraps the whole concatenation, so a null name shows empty text with no
        // suffix, and any other name gets the suffix.
        helper.setText(R.id.tv_user_name,item.getSusername()==null?"":item.getSusername()+"患者");
        // An empty thank-you text is replaced by a fixed default message.
        helper.setText(R.id.tv_talk,item.getSthankcontent().isEmpty()?"德医双馨，感谢你的专业建议。":item.getSthankcontent());
        helper.setText(R.id.tv_time,item.getDadddate());
    }
}
