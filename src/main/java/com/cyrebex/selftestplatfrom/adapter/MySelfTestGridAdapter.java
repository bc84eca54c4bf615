/*
 * Grid adapter for the user's test list that shows each item's title beside the same default
 * picture, whatever the item holds.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MySickTestListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 类功能：我的自测网格适配器
 */

public class MySelfTestGridAdapter extends CommonAdapter<MySickTestListBean.SickTestListBean> {

    public MySelfTestGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MySickTestListBean.SickTestListBean item, int position) {
        holder.setText(R.id.tv_test, item.getSsicktitle());
        // The image is the same at every position; nothing in the item selects it.
        holder.setImageResource(R.id.iv_test, R.drawable.self_test_form_default);
    }
}
