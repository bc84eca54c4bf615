/*
 * Shows the articles of one notice passed in the intent, and opens a tapped article in
 * RichTextWebActivity. There is no network call here. The list comes straight from the serialized
 * KuaizhiNewsDetailBean in "notice_bean", and the title from "notice_name". Taps use the same
 * in_type 20 extras as AboutUsActivity.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.AboutUsDetailListAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.KuaizhiNewsDetailBean;

/**
 * A notice with several articles ("notice_bean", titled "notice_name"); a tap opens one as rich text.
 */
public class AboutUsDetailActivity extends BaseActivity {

    @Override
    public View createContentView() {
        return View.inflate(App.getAppContext(), R.layout.activity_platform_notice, null);
    }

    @Override
    public void initData() {
        // The "notice_bean" extra must be present. getContentList is called on it two lines down
        // with no null check.
        KuaizhiNewsDetailBean bean = (KuaizhiNewsDetailBean) getIntent().getSerializableExtra("notice_bean");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_platform_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // final so the anonymous listener can read it, which gives typed items instead of the raw
        // parameter a.
        final AboutUsDetailListAdapter adapter = new AboutUsDetailListAdapter(R.layout.item_about_us, bean.getContentList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                KuaizhiNewsDetailBean.ContentListBean item = adapter.getData().get(position);
                startActivity(new Intent(App.getAppContext(), RichTextWebActivity.class)
                        .putExtra("in_type", 20)
                        .putExtra("notice_name", item.getSarticletitle())
                        .putExtra("platform_notice", item.getContent()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        // Also serves as the list's header. A missing "notice_name" extra gives a null title.
        return getIntent().getStringExtra("notice_name");
    }
}
