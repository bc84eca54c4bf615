/*
 * Binds home-page test items to list rows, setting each row's title and choosing its picture by
 * position in the adapter's list.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;

import java.util.List;

/**
 * Positions below mDatas.size() - 1 show the test title with one of three fixed pictures. Any other
 * position shows the "more" picture.
 */
public class HomeTestAdapter extends CommonAdapter<HomeTotalBean.HomeBeanBean.TestlistBean> {
    public HomeTestAdapter(Context context, int layoutId, List<HomeTotalBean.HomeBeanBean.TestlistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTotalBean.HomeBeanBean.TestlistBean item, int position) {
        holder.setText(R.id.tv_test, item.getSsicktitle());
        // With four items, positions 0, 1 and 2 get pictures one to three, and position 3 gets
        // "more". A one-item list shows "more" at position 0, since 0 is not below 0. The last row
        // still shows its title.
        if (position < mDatas.size() - 1) {
            switch (position){
                case 0:
                    holder.setImageResource(R.id.iv_test, R.drawable.new_test_pic1);
                    break;
                case 1:
                    holder.setImageResource(R.id.iv_test, R.drawable.new_test_pic2);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_test, R.drawable.new_test_pic3);
                    break;
            }
        } else {
            holder.setImageResource(R.id.iv_test, R.drawable.new_home_more);
        }
    }
}
