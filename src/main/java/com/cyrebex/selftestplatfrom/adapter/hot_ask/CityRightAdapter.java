/*
 * Supplies a list widget with one row per city, each showing the name from getScityname() taken
 * from the bean list given at construction. Rows are inflated once and reused through a holder
 * kept in the view's tag, and a selected index is kept for callers to read and write.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.hot_ask.CitySelectBean;

import java.util.List;

/**
 * 高端问诊城市侧边栏右侧
 */

public class CityRightAdapter extends BaseAdapter {
    private Context context;
    private List<CitySelectBean.ProvincesBean.CitysBean> cities;
    /**
     * Starts at 0 and changes only through setSelectedPosition; callers read it back with
     * getSelectedPosition.
     */
    private int selectedPosition = 0;

    public CityRightAdapter(Context context, List<CitySelectBean.ProvincesBean.CitysBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list widget requests no position and getItem and
        // getView never touch the null list.
        if (cities != null) {
            return cities.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CitySelectBean.ProvincesBean.CitysBean rightBean = cities.get(position);
        ViewHolder mHolder = null;
        // On first use the row layout is inflated and its text view is cached in a holder stored
        // as the tag; a recycled row skips inflation and the findViewById lookup by reading that
        // tag back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_job_right, null);
            mHolder = new ViewHolder();
            mHolder.textView = convertView.findViewById(R.id.tv_job_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.textView.setText(rightBean.getScityname());

        return convertView;
    }

    private static class ViewHolder {
        private TextView textView;
    }
}
