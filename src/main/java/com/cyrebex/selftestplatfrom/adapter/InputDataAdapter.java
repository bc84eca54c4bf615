/*
 * Lists the projects to enter data for. Each row shows the project name and standard, and rows are
 * striped by adapter position: odd rows get #EAEAEA and even rows white.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.InputDataListBean;

import java.util.List;

public class InputDataAdapter extends BaseQuickAdapter<InputDataListBean.SickProjectListBean, BaseViewHolder> {

    public InputDataAdapter(int layoutResId, @Nullable List<InputDataListBean.SickProjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InputDataListBean.SickProjectListBean item) {
        // Both colors are set explicitly because a recycled holder keeps the background of the row
        // it last showed. Position 0 is white and position 1 is gray.
        if (isOddPosition(helper.getAdapterPosition())){
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#EAEAEA"));
        }else {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#FFFFFF"));
        }
        helper.setText(R.id.tv_project_name, item.getSprojectname());
        helper.setText(R.id.tv_project_standard, item.getSprojectstandard());
    }

    // 判断当前索引的item是奇数项还是偶数项，返回值true为奇数项，返回值false为偶数项
    private boolean isOddPosition(int num) {
        // Only the lowest bit decides parity: 5 is binary 101, so 5 & 1 is 1, while 4 & 1 is 0. A
        // negative position such as -1 also has that bit set and counts as odd.
        return (num & 1) == 1;
    }
}
