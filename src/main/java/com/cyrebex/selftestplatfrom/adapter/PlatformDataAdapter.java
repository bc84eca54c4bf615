/*
 * Lists project names with their buy counts, and turns the final row into a "more" entry by
 * switching which of two inner layouts is visible.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.view.View;

import com.cyrebex.selftestplatfrom.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;

import java.util.List;

/**
 * Each item shows a project name and its buy count. The position at mDatas.size() - 1 or above swaps to
 * the "more" layout instead.
 */
public class PlatformDataAdapter extends CommonAdapter<HomeTotalBean.HomeBeanBean.ProjectnumsPageBean> {
    public PlatformDataAdapter(Context context, int layoutId, List<HomeTotalBean.HomeBeanBean.ProjectnumsPageBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTotalBean.HomeBeanBean.ProjectnumsPageBean data, int position) {
        // Both branches set the visibility of both layouts because row views are reused; without
        // this, a recycled "more" row bound to a data position would keep its data layout hidden.
        // With three items, positions 0 and 1 show data and position 2 shows "more", so the last
        // item's name and count are not displayed.
        if (position < mDatas.size() - 1) {
            holder.setText(R.id.tv_platform_data_name, data.getSprojectname());
            holder.setText(R.id.tv_platform_data_number, data.getBuycount());
            holder.getView(R.id.ll_more).setVisibility(View.GONE);
            holder.getView(R.id.ll_platform_data).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_platform_data).setVisibility(View.GONE);
        }
    }
}
