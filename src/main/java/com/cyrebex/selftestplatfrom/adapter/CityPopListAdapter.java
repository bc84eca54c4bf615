/*
 * Fills a list with provinces taken from search parameter data, one province name per row.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SearchParamsBean;

import java.util.List;

public class CityPopListAdapter extends BaseQuickAdapter<SearchParamsBean.ProvincesBean, BaseViewHolder> {
    public CityPopListAdapter(int layoutResId, @Nullable List<SearchParamsBean.ProvincesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchParamsBean.ProvincesBean item) {
        // The province name goes into tv_city_name, which the row layout given to the constructor
        // must define.
        helper.setText(R.id.tv_city_name, item.getSprovincename());
    }
}
