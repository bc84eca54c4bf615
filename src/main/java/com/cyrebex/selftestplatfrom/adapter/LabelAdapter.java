package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;

import java.util.List;

/**
 * Shows each string as it is in the label text view.
 */
public class LabelAdapter extends d.g.a.a.a_2<String> {
    public LabelAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void b(d.g.a.a.c_2 holder, String msg, int position) {
        holder.x(R.id.tv_label, msg);
    }

}
