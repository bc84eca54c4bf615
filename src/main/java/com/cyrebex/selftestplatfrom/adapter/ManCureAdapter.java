package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

/**
 * Binds each cure entry's type name and loads its image from the image host by joining the host
 * prefix with the image path.
 */
public class ManCureAdapter extends d.g.a.a.a_2<HomeTotalBean.HomeBeanBean.MancurelistBean> {
    public ManCureAdapter(Context context, int layoutId, List<HomeTotalBean.HomeBeanBean.MancurelistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void b(d.g.a.a.c_2 holder, HomeTotalBean.HomeBeanBean.MancurelistBean item, int position) {
        holder.x(R.id.tv_test, item.getSsicktypename());
        GlideUtils2.loadImageSimple("http://www.img-host.example/sickTest-img" +item.getBsickimg(), ((ImageView) holder.e(R.id.iv_test)));
    }
}
