/*
 * Shows the cities of a special project, and each row combines the city name and its project count
 * in one text.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SpecialProjectBean;

import java.util.List;

public class CityRVAdapter extends BaseQuickAdapter<SpecialProjectBean.CityBean, BaseViewHolder> {

    private Context context;

    public CityRVAdapter(int layout, @Nullable List<SpecialProjectBean.CityBean> data, Context context) {
        super(R.layout.rv_city_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialProjectBean.CityBean item) {
        TextView tvCityName = helper.getView(R.id.tv_city_name);
        // A null item skips the update. Otherwise the text is the city, a space, then the count,
        // so city "A" with count 3 gives "A 3".
        if (item != null) {
            tvCityName.setText(item.scity + " " + item.procount);
        }
    }

}
