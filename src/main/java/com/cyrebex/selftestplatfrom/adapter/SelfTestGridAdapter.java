/*
 * Grid adapter for home-page test categories that shows each category name with an image loaded
 * from the server, except the last cell, which keeps its name but shows the more icon.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 类功能：自测网格适配器
 */

public class SelfTestGridAdapter extends CommonAdapter<HomeTotalBean.HomeBeanBean.SicktypelistBean> {

    public SelfTestGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTotalBean.HomeBeanBean.SicktypelistBean item, int position) {
        holder.setText(R.id.tv_test, item.getSsicktypename());
        if (position < mDatas.size() - 1) {
            // The item's image path is appended to a fixed host prefix and loaded through
            // GlideUtils2; since the prefix has no trailing slash, the path must begin with one.
            GlideUtils2.loadImage("http://203.0.113.7" + item.getBsickimg(), (ImageView) holder.getView(R.id.iv_test));
        } else {
            holder.setImageResource(R.id.iv_test, R.mipmap.home_more);
        }
    }
}
