/*
 * Grid adapter for platform statistics that shows each project's name and purchase count and turns
 * the final cell into a "more" tile by switching which of two layouts is visible.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.view.View;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 类功能：平台数据网格适配器
 */

public class PlatformDataGridAdapter extends CommonAdapter<HomeTotalBean.HomeBeanBean.ProjectnumsPageBean> {

    public PlatformDataGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTotalBean.HomeBeanBean.ProjectnumsPageBean item, int position) {
        // Both branches set both visibilities, so a recycled cell never shows the data layout and
        // the more layout together; in a one-item list that item becomes the more tile and its
        // data is not shown.
        if (position < mDatas.size() - 1) {
            holder.setText(R.id.tv_platform_data_name, item.getSprojectname());
            holder.setText(R.id.tv_platform_data_number, item.getBuycount());
            holder.getView(R.id.ll_more).setVisibility(View.GONE);
            holder.getView(R.id.ll_platform_data).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_more).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_platform_data).setVisibility(View.GONE);
        }
    }
}
