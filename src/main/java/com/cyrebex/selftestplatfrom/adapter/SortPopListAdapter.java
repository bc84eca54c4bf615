/*
 * Shows each sort option string as one row of the sort popup list.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;

import java.util.List;

/**
 *  排序弹框适配器
 */
public class SortPopListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SortPopListAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
       // The text is written into the view with id tv_city_name in the row layout.
       helper.setText(R.id.tv_city_name,item);
    }
}
