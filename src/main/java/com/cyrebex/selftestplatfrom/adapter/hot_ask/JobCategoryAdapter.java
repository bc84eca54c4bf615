/*
 * Feeds a list widget with plain strings for a second-level category column. The row at
 * selectedPosition gets a layered drawable background and accent text colour, and every other row
 * gets the white colour resource and dark text. Callers move the highlight with
 * setSelectedPosition. Since getView reads the index each time a row is bound, the new highlight
 * appears only when the list redraws, for example after notifyDataSetChanged.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;

import java.util.List;

/**
 * 职业二级列表
 */
public class JobCategoryAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Defaults to 0, so the first entry is highlighted before any selection is made.
     */
    private int selectedPosition = 0;    // 选中的位置

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    //有参的构造方法，其参数为Context类型，还有一个是Item数据
    public JobCategoryAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null here: there is no null check, unlike the city and job
        // adapters.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // getView的convertView的参数会进行缓存
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_job_left, null);
            mHolder.textView = convertView.findViewById(R.id.tv_job_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and the text colour because rows are recycled. A reused
        // row that was highlighted for one index would otherwise carry that highlight to the next
        // index.
        if (index == selectedPosition) {
            mHolder.textView.setBackground(context.getResources().getDrawable(R.drawable.project_left_layer));//设置选中的背景

            mHolder.textView.setTextColor(Color.parseColor("#E9A45B"));
        } else {
            mHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.normal_white_color));

            mHolder.textView.setTextColor(Color.parseColor("#333333"));
        }

        mHolder.textView.setText(this.items.get(index));
        return convertView;
    }

    static class ViewHolder {
        private TextView textView;
    }

}
