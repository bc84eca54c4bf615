/*
 * Grid adapter for home-page test entries that shows each title with a bundled picture chosen by
 * position, and keeps the last cell for a "more" icon.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 类功能：自测网格适配器
 */

public class NewSelfTestGridAdapter extends CommonAdapter<HomeTotalBean.HomeBeanBean.TestlistBean> {

    public NewSelfTestGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeTotalBean.HomeBeanBean.TestlistBean item, int position) {
        holder.setText(R.id.tv_test, item.getSsicktitle());
        int id = -1;
        // The last position always gets the more icon, whatever the list length; earlier cells at
        // positions 0–6 each map to a fixed drawable.
        if (position < mDatas.size() - 1) {
            switch (position) {
                case 0:
                    id = R.drawable.test_pic1;
                    break;
                case 1:
                    id = R.drawable.test_pic2;
                    break;
                case 2:
                    id = R.drawable.test_pic3;
                    break;
                case 3:
                    id = R.drawable.test_pic4;
                    break;
                case 4:
                    // Position 4 takes test_pic8; the choice depends on position only, not on the
                    // item.
                    id = R.drawable.test_pic8;
                    break;
                case 5:
                    id = R.drawable.test_pic6;
                    break;
                case 6:
                    id = R.drawable.test_pic7;
                    break;
                default:
                    // Positions 7 and above that are not last return before any image is set, so
                    // the cell keeps whatever image its view already had.
                    return;
            }
        } else {
            id = R.mipmap.home_more;
        }
        holder.setImageResource(R.id.iv_test, id);

    }
}
