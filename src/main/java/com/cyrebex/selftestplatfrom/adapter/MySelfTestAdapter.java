/*
 * Binds each self-test list entry by showing its ssicktitle in the row's name view; the row layout
 * and the data list arrive through the constructor.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MySickTestListBean;

import java.util.List;

/**
 * 我的自测RecyclerView适配器
 */

public class MySelfTestAdapter extends BaseQuickAdapter <MySickTestListBean.SickTestListBean, BaseViewHolder> {

    /**
     * 构造函数
     *
     * @param layoutId layout布局ID, [res -> id]
     * @param list     数据列表 Object
     */
    public MySelfTestAdapter(int layoutId, @Nullable List list) {
        // Passes the row layout and the initial list to BaseQuickAdapter, which inflates the
        // layout and calls convert for each item.
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySickTestListBean.SickTestListBean sicktest) {
        holder.setText(R.id.tv_self_test_name, sicktest.getSsicktitle());
    }
}
