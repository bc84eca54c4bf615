/*
 * Lists the user's sick tests by title, each with the same default form picture whatever its
 * position.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MySickTestListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SickTestListAdapter extends CommonAdapter<MySickTestListBean.SickTestListBean> {
    public SickTestListAdapter(Context context, int layoutId, List<MySickTestListBean.SickTestListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, MySickTestListBean.SickTestListBean data, int position) {
        holder.setText(R.id.tv_test, data.getSsicktitle());
        // The picture is set on every bind, so a reused row never keeps an image from an earlier
        // item.
        holder.setImageResource(R.id.iv_test, R.drawable.self_test_form_default);
    }
}
