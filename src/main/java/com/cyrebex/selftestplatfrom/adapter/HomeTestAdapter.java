package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;

import java.util.List;

/**
 * Positions below b.size() - 1 show the test title with one of three fixed pictures. Any other
 * position shows the "more" picture.
 */
public class HomeTestAdapter extends d.g.a.a.a_2<HomeTotalBean.HomeBeanBean.TestlistBean> {
    public HomeTestAdapter(Context context, int layoutId, List<HomeTotalBean.HomeBeanBean.TestlistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void b(d.g.a.a.c_2 holder, HomeTotalBean.HomeBeanBean.TestlistBean item, int position) {
        holder.x(R.id.tv_test, item.getSsicktitle());
        // Only positions 0, 1 and 2 have a picture case here. A higher position in this branch
        // sets no image, so the view keeps whatever it showed before.
        if (position < b.size() - 1) {
            switch (position){
                case 0:
                    holder.m(R.id.iv_test, R.drawable.new_test_pic1);
                    break;
                case 1:
                    holder.m(R.id.iv_test, R.drawable.new_test_pic2);
                    break;
                case 2:
                    holder.m(R.id.iv_test, R.drawable.new_test_pic3);
                    break;
            }
        } else {
            holder.m(R.id.iv_test, R.drawable.new_home_more);
        }
    }
}
