/*
 * Builds each refund row from two styled strings: the apply line and the rejection line. Each
 * starts with a fixed label tinted grey by a ForegroundColorSpan, followed by the time text in the
 * view's own colour.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.RefundListBean;

import java.util.List;

//退款列表使用的adapter
public class RefundListAdapter extends BaseQuickAdapter<RefundListBean.RepaybackListBean, BaseViewHolder> {
    public RefundListAdapter(int layoutResId, @Nullable List<RefundListBean.RepaybackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundListBean.RepaybackListBean item) {
        // The attempt number sits inside the label, so sequence 2 gives 第2次申请退款时间：, which is ten
        // characters long.
        String preStr = "第" + item.getIseqno() + "次申请退款时间：";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(preStr);
        spannableStringBuilder.append(item.getDapplytime());
        // The span runs from 0 to the label's length (10 in the example), so the time after it
        // keeps the default colour. Taking the end from preStr keeps the span correct for sequence
        // numbers of any length.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, preStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_apply_time, spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("退款驳回时间：");
        spannableStringBuilder2.append(item.getDapplybacktime());
        // This label is fixed, so only its seven characters, 退款驳回时间：, are grey.
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, "退款驳回时间：".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_reject_time, spannableStringBuilder2);
    }
}
