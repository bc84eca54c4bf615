/*
 * Lists a hospital's first-tab news entries with their date and topic, and hides the view_dividing
 * divider under the last entry.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;

import java.util.List;

public class HospitalNewsOneAdapter extends BaseQuickAdapter<AllHospitalDetailBean.OnenavBean, BaseViewHolder> {

    public HospitalNewsOneAdapter(int layoutResId, @Nullable List<AllHospitalDetailBean.OnenavBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHospitalDetailBean.OnenavBean item) {
        helper.setText(R.id.tv_news_time,item.getDoperatedate());
        helper.setText(R.id.tv_news_title,item.getStopic());
        // The item count is compared with the position plus one. With three entries, only position
        // 2 satisfies 3 == 2 + 1, so only the bottom row loses its divider.
        if (getData().size()==helper.getLayoutPosition()+1){
            helper.getView(R.id.view_dividing).setVisibility(View.GONE);
        }
    }
}
