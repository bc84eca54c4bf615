/*
 * Shows each province name string in the row's tv_province view, using the row layout supplied by
 * the caller, with no other state or click handling.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;

import java.util.List;

public class ProvinceSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProvinceSelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_province, item);
    }
}
