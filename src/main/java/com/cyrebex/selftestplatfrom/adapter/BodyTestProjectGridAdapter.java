/*
 * Grid adapter that numbers each project name and shades the items row by row, with two items to a
 * row.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.graphics.Color;

import com.cyrebex.selftestplatfrom.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 类功能：体质测试项目网格适配器
 */

public class BodyTestProjectGridAdapter extends CommonAdapter<String> {

    public BodyTestProjectGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // Numbering is one-based: position 0 shows "1、" followed by the name.
        holder.setText(R.id.tv_project_name, (position + 1) + "、" + item);
        // Odd rows are white and even rows #F9F9F9, so whole rows alternate: positions 0–1 grey,
        // 2–3 white, 4–5 grey.
        holder.setBackgroundColor(R.id.ll_item, Color.parseColor(isOdd(position) ? "#FFFFFF" : "#F9F9F9"));
    }

    /**
     * 所在行（每行两项）是否为奇数行
     *
     * @param position 位置
     */
    private boolean isOdd(int position) {
        // Integer division gives the row index, e.g. positions 2 and 3 give row 1, which is odd.
        int i = (int) Math.ceil(position / 2);
        if (position == 1) {
            i = 0;
        }
        return (i & 1) == 1;
    }
}
