package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

/**
 * Every position shows the type name. The icon comes from the image host below b.size() - 1 and
 * from the local "more" icon otherwise.
 */
public class SickTypeAdapter extends d.g.a.a.a_2<HomeTotalBean.HomeBeanBean.SicktypelistBean> {
    public SickTypeAdapter(Context context, int layoutId, List<HomeTotalBean.HomeBeanBean.SicktypelistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void b(d.g.a.a.c_2 holder, HomeTotalBean.HomeBeanBean.SicktypelistBean item, int position) {
        holder.x(R.id.tv_test, item.getSsicktypename());
        if (position < b.size() - 1) {
            // The image path is joined straight onto the host prefix, so it needs its own leading
            // separator.
            GlideUtils2.loadImageSimple("http://www.img-host.example/sickTest-img" +item.getBsickimg(), ((ImageView) holder.e(R.id.iv_test)));
        } else {
            holder.m(R.id.iv_test, R.mipmap.ic_home_new_home_more);
        }

    }
}
