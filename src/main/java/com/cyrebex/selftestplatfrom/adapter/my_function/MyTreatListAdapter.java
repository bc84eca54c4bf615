/*
 * Binds self-diagnosis categories as zebra-striped rows showing a title, an average score and a
 * comment. A row with no score shows a placeholder and a prompt, and tapping the prompt or the
 * title opens the self-test form with the category id. Tapping the title of a scored row opens the
 * same form with the report id and a from-this-list marker instead.
 */
package com.cyrebex.selftestplatfrom.adapter.my_function;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.SelfTestFormActivity;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.my_function.MySelfTreatBean;

import java.util.List;

public class MyTreatListAdapter extends BaseQuickAdapter<MySelfTreatBean.MsickSortListBean, BaseViewHolder> {
    public MyTreatListAdapter(int layoutResId, @Nullable List<MySelfTreatBean.MsickSortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySelfTreatBean.MsickSortListBean bean) {

        //斑马线
        if (isOddPosition(helper.getAdapterPosition())) {
            // Odd rows get grey and even rows white. Both branches set a colour so recycled rows
            // are restriped correctly.
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#EAEAEA"));
        }else {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#FFFFFF"));
        }

        helper.setText(R.id.tv_name, bean.getSsicktitle() + ">");
        // TextUtils.isEmpty treats a null score and an empty one alike as not yet tested.
        if (TextUtils.isEmpty(bean.getIavgscore())) {
            helper.setText(R.id.tv_score, "暂无");
            // The text colour is set in both branches because a recycled row may still carry the
            // orange prompt colour.
            helper.setTextColor(R.id.tv_description, Color.parseColor("#E9A45B"));
            helper.setText(R.id.tv_description, "立即自诊 >");
        }else {
            helper.setTextColor(R.id.tv_description, Color.parseColor("#333333"));
            helper.setText(R.id.tv_score, bean.getIavgscore()+"分");
            helper.setText(R.id.tv_description, bean.getScomment());
        }
        // The description acts only when there is no score. On a scored row, tapping it does
        // nothing.
        helper.getView(R.id.tv_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未自诊时跳转自诊页面
                if (TextUtils.isEmpty(bean.getIavgscore())) {
                    Intent intent = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("test_id", bean.getId());
                    App.getAppContext().startActivity(intent);
                }
            }
        });
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不管是已经自诊还是没自诊都可跳转自诊页面
                if (TextUtils.isEmpty(bean.getIavgscore())) {
                    Intent intent = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("test_id", bean.getId());
                    App.getAppContext().startActivity(intent);
                }else {
                    // Scored rows open the form in report view. The marker extra is the string
                    // "true", not a boolean, and the report id takes the place of the test id.
                    Intent intent = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("isform_my_treat", "true");
                    intent.putExtra("report_id", bean.getStestreportid());
                    App.getAppContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Tests the low bit, so positions 1, 3 and 5 count as odd. A position of -1 also has its low
     * bit set and counts as odd.
     */
    private boolean isOddPosition(int position) {
        return (position & 1) == 1;
    }
}
