package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MySickTestListBean;

import java.util.List;

/**
 * Shows each self-test title. Every entry uses the same default picture, whatever the data holds.
 */
public class SickTestListAdapter extends d.g.a.a.a_2<MySickTestListBean.SickTestListBean> {
    public SickTestListAdapter(Context context, int layoutId, List<MySickTestListBean.SickTestListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void b(d.g.a.a.c_2 holder, MySickTestListBean.SickTestListBean data, int position) {
        holder.x(R.id.tv_test, data.getSsicktitle());
        holder.m(R.id.iv_test, R.drawable.self_test_form_default);
    }
}
