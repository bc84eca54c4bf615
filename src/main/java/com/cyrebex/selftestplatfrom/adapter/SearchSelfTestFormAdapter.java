/*
 * Binds one searched self-test per row: the test title, with the search keyword highlighted in
 * amber, and its participant count. It also wires a button that opens the province analysis screen
 * for that test. The keyword is read from the field at bind time, so setKeyword should precede a
 * refresh.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.ProvinceAnalysisActivity;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.SearchResultBean;
import com.cyrebex.selftestplatfrom.util.HighlightUtil;

import java.util.List;

/**
 * 搜索结果——自我测试列表item
 */

public class SearchSelfTestFormAdapter extends BaseQuickAdapter<SearchResultBean.TestlistBean, BaseViewHolder> {
    private String keyword;

    public SearchSelfTestFormAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResultBean.TestlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchResultBean.TestlistBean item) {
        // The listener is replaced on each bind, so the button always refers to the test this row
        // currently shows.
        helper.getView(R.id.btn_province_data_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.getAppContext(), ProvinceAnalysisActivity.class);
                // NEW_TASK is needed because the start comes from the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The analysis screen receives the test's id and its title as extras.
                intent.putExtra("sick_id", item.getId());
                intent.putExtra("sick_name", item.getSsicktitle());
                App.getAppContext().startActivity(intent);
            }
        });
        // The amber colour distinguishes keyword matches in test titles from the blue used for
        // matching doctor names.
        helper.setText(R.id.tv_test_name, HighlightUtil.highlight(Color.parseColor("#E9A45B"), item.getSsicktitle(), keyword));
        // The count is set as text, in the form the item returns it.
        helper.setText(R.id.tv_test_num, item.getImantimes());
    }

    /**
     * Stores the keyword for later binds only; rows already shown keep their old highlighting
     * until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
