/*
 * Supplies the right-hand grid of a category picker from a list of second-level category beans,
 * showing each type name. The item at selectedIndex gets a checked background and white bold text.
 * Views are reused through a holder kept in each view's tag. setSelectedIndex only stores the
 * index, so the grid shows a new selection after the caller notifies the adapter.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.project_classify.MoreProjectSelectBean;

import java.util.List;

public class RightCategoryAdapter extends BaseAdapter {

    private List<MoreProjectSelectBean.MancuresBean.SecondlistBean> items;
    private Context context;
    /**
     * Defaults to 0, so the first item is marked before the user taps anything.
     */
    private int selectedIndex = 0;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public RightCategoryAdapter(Context context, List<MoreProjectSelectBean.MancuresBean.SecondlistBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position); // Return the actual item
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoreProjectSelectBean.MancuresBean.SecondlistBean item = items.get(position); // Get the item at the position
        RightHolder rightHolder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_project_right, null);
            rightHolder = new RightHolder();
            rightHolder.textView = convertView.findViewById(R.id.tv_project_item);
            rightHolder.container = convertView.findViewById(R.id.ll_project_item);
            convertView.setTag(rightHolder);
        } else {
            rightHolder = (RightHolder) convertView.getTag();
        }

        // Set background and text color based on selection
        if (position == selectedIndex) {
            rightHolder.container.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.flow_text_grid_checked));
            rightHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
            rightHolder.textView.getPaint().setFakeBoldText(true);
        } else {
            rightHolder.container.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.flow_text_grid_bg));
            rightHolder.textView.setTextColor(Color.parseColor("#999999"));
            rightHolder.textView.getPaint().setFakeBoldText(false);
        }

        // Set the text from the item
        rightHolder.textView.setText(item.getSsicktypename());
        return convertView;
    }

    // ViewHolder
    private static class RightHolder {
        private TextView textView;
        private LinearLayout container;
    }
}
