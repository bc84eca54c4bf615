/*
 * Binds payment order rows, choosing the icon, title and detail line from the order's use code.
 * Code "3" is a membership purchase, "10" a membership upgrade and "12" a goods purchase, and
 * every other code is shown as a doctor thanks. Each row then gets a payment time line, the amount
 * and a membership expiry line, each with a grey label prefix. Fresh span builders are made on
 * every bind, but one grey span object is shared by all three labelled lines.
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
import com.cyrebex.selftestplatfrom.bean.my_function.MyPayListBean;

import java.util.List;

public class MyPayListAdapter extends BaseQuickAdapter<MyPayListBean.OrderListBean, BaseViewHolder> {

    public MyPayListAdapter(int layoutResId, @Nullable List<MyPayListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPayListBean.OrderListBean bean) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder_time1 = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder_time2 = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        // In this holder a true argument makes the view visible.
        helper.setGone(R.id.tv_pay_end_time,true);

        // Use codes are compared as strings, so a code must match the text exactly to pick a
        // branch.
        if (bean.getSorderuse().equals("3")){//购买会员
            helper.setImageResource(R.id.iv_pay, R.drawable.pay_vip);
            helper.setText(R.id.tv_type,"开通会员");
            spannableStringBuilder.append("开通类型：");
            spannableStringBuilder.append(bean.getMemvipname() !=null ? bean.getMemvipname() : "");
        }else if (bean.getSorderuse().equals("10")){//会员升级
            helper.setImageResource(R.id.iv_pay, R.drawable.pay_upvip);
            helper.setText(R.id.tv_type,"升级会员");
            spannableStringBuilder.append("升级类型：");
            spannableStringBuilder.append(bean.getMemvipname() !=null ? bean.getMemvipname() : "");
        }else if (bean.getSorderuse().equals("12")){//购买商品
            helper.setImageResource(R.id.iv_pay, R.mipmap.ic_add_goods);
            helper.setText(R.id.tv_type,"购买商品");
            spannableStringBuilder.append("商品名称：");
            // Goods rows also fill a separate goods name view. A null name there becomes empty
            // text.
            helper.setText(R.id.tv_goods_name,bean.scomgrossname == null ? "" : bean.scomgrossname);
            spannableStringBuilder.append(bean.getSname() !=null ? bean.getSname() : "");
            // Only the goods branch hides the expiry line; it is made visible before the branches,
            // so a recycled goods row shows it again for other orders.
            helper.setGone(R.id.tv_pay_end_time,false);
        }else {
            helper.setImageResource(R.id.iv_pay, R.drawable.pay_thanks);
            helper.setText(R.id.tv_type,"答谢医生");
            helper.setText(R.id.tv_name_1,"医生姓名" + bean.getSname());
            spannableStringBuilder.append("医生姓名：");
            spannableStringBuilder.append(bean.getSname() !=null ? bean.getSname() : "");
        }
        // Every branch's label (开通类型：, 升级类型：, 商品名称：, 医生姓名：) is exactly five characters. The fixed
        // 0 to 5 range therefore always colours just the label, even when the appended value is
        // empty.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name_1, spannableStringBuilder);


        // Same five-character label pattern. A null payment time leaves only the label.
        spannableStringBuilder_time1.append("支付时间：");
        spannableStringBuilder_time1.append(bean.getSbuyservice() !=null ? bean.getSbuyservice() : "");
        spannableStringBuilder_time1.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_pay_time, spannableStringBuilder_time1);

        // The amount is shown as the raw string the bean holds, with no formatting.
        helper.setText(R.id.tv_money, bean.getFpaymoney());

        // The expiry line is built for every row, including goods rows where it is hidden. A
        // recycled view made visible again therefore never shows another order's date.
        spannableStringBuilder_time2.append("会员到期：");
        spannableStringBuilder_time2.append(bean.dvipendtime != null ? bean.dvipendtime : "");
        spannableStringBuilder_time2.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_pay_end_time, spannableStringBuilder_time2);
    }
}
