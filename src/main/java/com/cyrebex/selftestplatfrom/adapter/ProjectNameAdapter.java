/*
 * Shows a numbered list of project names whose background colour alternates every two rows.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.graphics.Color;

import com.cyrebex.selftestplatfrom.R;

import java.util.List;

public class ProjectNameAdapter extends com.zhy.adapter.abslistview.CommonAdapter<String> {
    public ProjectNameAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    private boolean isOddRow(int index) {
        // Integer division runs before Math.ceil. Positions 2 and 3 yield row 1, which is odd and
        // gives white. Positions 0, 1, 4 and 5 yield row 0 or 2, which is even and gives #F9F9F9.
        int row = (int) Math.ceil(index / 2);
        return ((index == 1 ? 0 : row) & 1) == 1;
    }

    @Override
    protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, String str, int position) {
        // Numbering starts at 1, so position 0 displays as "1、" followed by the name.
        holder.setText(R.id.tv_project_name, (position + 1) + "、" + str);
        if (isOddRow(position)) {
            holder.setBackgroundColor(R.id.ll_item, Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundColor(R.id.ll_item, Color.parseColor("#F9F9F9"));
        }
    }
}
