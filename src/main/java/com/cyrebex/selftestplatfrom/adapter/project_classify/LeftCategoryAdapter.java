/*
 * Supplies the left column of a category picker as plain text rows built from a list of labels.
 * The row at selectedIndex gets a layered background and blue text. Rows reuse inflated views
 * through a holder kept in each view's tag. setSelectedIndex only stores the index, so the list
 * shows the new highlight only after the caller notifies the adapter.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;

import java.util.List;

// 左侧栏的适配器
public class LeftCategoryAdapter extends BaseAdapter {

    private List<String> labels;
    private Context context;
    /**
     * Starts at 0, so the first label is highlighted before any selection is made.
     */
    private int selectedIndex = 0;
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public LeftCategoryAdapter(Context context, List<String> labels) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public int getCount() {
        // labels must be non-null, because its size is the row count.
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftHolder leftHolder = null;
        if (convertView == null) {
            leftHolder = new LeftHolder();
            convertView = View.inflate(context, R.layout.item_project_left, null);
            leftHolder.nameView = (TextView) convertView.findViewById(R.id.tv_project_name);
            convertView.setTag(leftHolder);
        } else {
            leftHolder = (LeftHolder) convertView.getTag();
        }

        // Both branches set the background and the text colour, because a recycled view may still
        // carry the highlight from another position.
        if(position == selectedIndex){
            leftHolder.nameView.setBackground(context.getResources().getDrawable(R.drawable.project_left_layer));
            leftHolder.nameView.setTextColor(Color.parseColor("#3E86FF"));
        }else{
            leftHolder.nameView.setBackgroundColor(context.getResources().getColor(R.color.normal_white_color));
            leftHolder.nameView.setTextColor(Color.parseColor("#333333"));
        }
        leftHolder.nameView.setText(labels.get(position));
        return convertView;
    }

    static class LeftHolder{
        private TextView nameView;
    }
}
