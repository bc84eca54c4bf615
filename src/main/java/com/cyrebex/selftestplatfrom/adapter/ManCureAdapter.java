/*
 * Shows each entry of the home data's mancurelist as a type name plus an image loaded through
 * GlideUtils2.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrebex.selftestplatfrom.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class ManCureAdapter extends CommonAdapter<HomeTotalBean.HomeBeanBean.MancurelistBean> {
    public ManCureAdapter(Context context, int layoutId, List<HomeTotalBean.HomeBeanBean.MancurelistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTotalBean.HomeBeanBean.MancurelistBean item, int position) {
        holder.setText(R.id.tv_test, item.getSsicktypename());
        // The image address is the fixed image-host prefix followed directly by the item's
        // bsickimg value. No separator is added, so any slash between them has to come from that
        // value.
        GlideUtils2.loadImageSimple("http://www.img-host.example/sickTest-img" +item.getBsickimg(), ((ImageView) holder.getView(R.id.iv_test)));
    }
}
