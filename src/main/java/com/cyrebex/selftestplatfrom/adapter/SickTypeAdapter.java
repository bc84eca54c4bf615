/*
 * Shows sick-type entries from the home data with a network image, and replaces the final entry's
 * image with a local "more" icon.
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

public class SickTypeAdapter extends CommonAdapter<HomeTotalBean.HomeBeanBean.SicktypelistBean> {
    /**
     * The raw List is passed unchecked to the generic base. Its elements must be SicktypelistBean
     * objects, or convert fails with a ClassCastException when a row is bound.
     */
    public SickTypeAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTotalBean.HomeBeanBean.SicktypelistBean item, int position) {
        holder.setText(R.id.tv_test, item.getSsicktypename());
        // Only the picture changes on the last row; its type name is still shown. Other rows load
        // the image-host prefix joined to bsickimg.
        if (position < mDatas.size() - 1) {
            GlideUtils2.loadImageSimple("http://www.img-host.example/sickTest-img" +item.getBsickimg(), ((ImageView) holder.getView(R.id.iv_test)));
        } else {
            holder.setImageResource(R.id.iv_test, R.mipmap.ic_home_new_home_more);
        }

    }
}
