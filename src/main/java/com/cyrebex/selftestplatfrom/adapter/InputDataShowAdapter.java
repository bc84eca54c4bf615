/*
 * Shows the saved self-test values of a history record, one row per project. Each row holds the
 * project name, the standard and the user's own entry from getSselfinfo. Odd adapter positions get
 * a #F9F9F9 stripe and even positions stay white.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SelfTestHistoryDetailBean;

import java.util.List;

public class InputDataShowAdapter extends BaseQuickAdapter<SelfTestHistoryDetailBean.DatainfoBean.SelfProListBean, BaseViewHolder> {

    public InputDataShowAdapter(int layoutResId, @Nullable List<SelfTestHistoryDetailBean.DatainfoBean.SelfProListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTestHistoryDetailBean.DatainfoBean.SelfProListBean item) {
        // Setting a color in both branches replaces whatever stripe a reused holder carried, so
        // positions 0, 2 and 4 end up white and positions 1, 3 and 5 gray.
        if (isOddPosition(helper.getAdapterPosition())){
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#F9F9F9"));
        }else {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#FFFFFF"));
        }
        helper.setText(R.id.tv_project_name, item.getSprojectname());
        helper.setText(R.id.tv_project_standard, item.getSprojectstandard());
        helper.setText(R.id.tv_self_input, item.getSselfinfo());
    }

    // 判断当前索引的item是奇数项还是偶数项，返回值true为奇数项，返回值false为偶数项
    private boolean isOddPosition(int num) {
        // The & 1 keeps only the lowest bit, so 7 gives 1 and 8 gives 0. A negative position such
        // as -1 also has that bit set and counts as odd.
        return (num & 1) == 1;
    }
}
