/*
 * Fills each row's label text view with one string from the adapter's list, using the
 * single-layout list adapter base class.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;

import java.util.List;

public class LabelAdapter extends com.zhy.adapter.abslistview.CommonAdapter<String> {
    public LabelAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, String msg, int position) {
        holder.setText(R.id.tv_label, msg);
    }

}
