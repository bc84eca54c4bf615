/*
 * Shows each string of the list as the text of the row's tv_label view, using the row layout the
 * caller passes in; the adapter keeps no state of its own.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;

import java.util.List;

public class ProjectLabelListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProjectLabelListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }

}
