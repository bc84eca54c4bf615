/*
 * Binds each sickness type to a row, showing its name and loading its picture through GlideUtils2
 * from a fixed remote base address, with a default placeholder image.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MoreSelfTestBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class MoreSelfTestAdapter extends BaseQuickAdapter<MoreSelfTestBean.SicktypesBean,BaseViewHolder> {



    public MoreSelfTestAdapter(int layoutResId, @Nullable List<MoreSelfTestBean.SicktypesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreSelfTestBean.SicktypesBean item) {
        helper.setText(R.id.tv_self_test_name,item.getSsicktypename());
        // The bean's image path is appended straight after the base address with no separator, so
        // any leading slash must already be part of the value; default_1_1 is the placeholder
        // resource passed along with the address.
        GlideUtils2.loadImageWithPlaceholder("http://www.selftest-platform.example/sickTest-img" +item.getBsickimg(),(ImageView)helper.getView(R.id.iv_self_test),R.drawable.default_1_1);

    }
}
