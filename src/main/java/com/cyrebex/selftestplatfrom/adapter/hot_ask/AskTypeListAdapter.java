/*
 * Lists type names and colors the row at selectedPosition #E9A45B and every other row #333333.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;

import java.util.List;

public class AskTypeListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;//被选中位置
    public AskTypeListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Compares the holder's adapter position, not a data index, with selectedPosition.
        if (helper.getAdapterPosition() == selectedPosition) {
            ((TextView)helper.getView(R.id.tv_city_name)).setTextColor(Color.parseColor("#E9A45B"));
        }else{
            ((TextView)helper.getView(R.id.tv_city_name)).setTextColor(Color.parseColor("#333333"));
        }
        helper.setText(R.id.tv_city_name,item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. Rows recolor only when they are next bound, so the caller has to
     * trigger a refresh such as notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
