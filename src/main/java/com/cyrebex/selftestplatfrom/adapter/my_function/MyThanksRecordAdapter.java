/*
 * Binds thanks records: the patient name, the thanks message with a default text when empty, the
 * date, and a tip amount with its digits coloured orange.
 */
package com.cyrebex.selftestplatfrom.adapter.my_function;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.my_function.MyThanksRecordBean;

import java.util.List;

public class MyThanksRecordAdapter extends BaseQuickAdapter<MyThanksRecordBean.AnswerPrizeListBean, BaseViewHolder> {
    public MyThanksRecordAdapter(int layoutResId, @Nullable List<MyThanksRecordBean.AnswerPrizeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyThanksRecordBean.AnswerPrizeListBean bean) {

        // Because of operator precedence, a null name gives empty text and any other name gets the
        // patient suffix.
        helper.setText(R.id.tv_user_name, bean.getSusername() ==null ? "" :bean.getSusername() + "患者");

        // isEmpty is called directly, so the message must be non-null. An empty message shows a
        // fixed thanks phrase.
        String s = bean.getSthankcontent().isEmpty() ? "德医双馨，感谢你的专业建议。" : bean.getSthankcontent();
        helper.setText(R.id.tv_talk, s);

        helper.setText(R.id.tv_time, bean.getDadddate());

        // The amount line is set only when an amount exists.
        if (bean.getFmoney() !=null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("打赏了");
            spannableStringBuilder.append(bean.getFmoney());
            spannableStringBuilder.append("元");
            // The colour starts at index 3, after the three-character prefix 打赏了, and spans the
            // amount's length. For "20" the text is 打赏了20元, and indices 3 to 5 colour "20" while
            // leaving 元 plain.
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FE6301")),
                    3, bean.getFmoney().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            helper.setText(R.id.tv_thanks_num, spannableStringBuilder);
        }

    }
}
