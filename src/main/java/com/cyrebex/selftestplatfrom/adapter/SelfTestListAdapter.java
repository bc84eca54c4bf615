/*
 * Lists self-tests with their titles and participant counts. Each row's analysis button opens the
 * province analysis screen for that test, passing the test's id and title.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.ProvinceAnalysisActivity;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.SelfTestListBean;

import java.util.List;

/**
 * 自我测试列表适配器
 */

public class SelfTestListAdapter extends BaseQuickAdapter<SelfTestListBean.TestlistBean, BaseViewHolder> {
    public SelfTestListAdapter(@LayoutRes int layoutResId, @Nullable List<SelfTestListBean.TestlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelfTestListBean.TestlistBean item) {
        // The listener is reassigned on each bind, so it always captures the current item. It is
        // started from the application context with NEW_TASK.
        helper.getView(R.id.btn_province_data_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.getAppContext(), ProvinceAnalysisActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("sick_id", item.getId());
                intent.putExtra("sick_name", item.getSsicktitle());
                App.getAppContext().startActivity(intent);
            }
        });
        // The title is shown as plain text, with no keyword highlighting.
        helper.setText(R.id.tv_test_name, item.getSsicktitle());
        helper.setText(R.id.tv_test_num, item.getImantimes());
    }
}
