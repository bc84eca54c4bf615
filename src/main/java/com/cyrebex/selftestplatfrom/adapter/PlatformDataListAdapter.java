/*
 * Binds each project's name and purchase count into a platform-statistics row through
 * BaseQuickAdapter's convert callback.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.PlatformDataListBean;

import java.util.List;

/**
 * 平台数据Adapter
 */

public class PlatformDataListAdapter extends BaseQuickAdapter<PlatformDataListBean.ProjectnumpageBean, BaseViewHolder> {

    public PlatformDataListAdapter(int layoutResId, @Nullable List<PlatformDataListBean.ProjectnumpageBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for every visible row as rows are recycled, so both texts are set on each bind and no
     * value carries over from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, PlatformDataListBean.ProjectnumpageBean item) {
        helper.setText(R.id.tv_platform_data_type,item.getSprojectname());
        helper.setText(R.id.tv_platform_data_num,item.getBuycount());
    }
}
