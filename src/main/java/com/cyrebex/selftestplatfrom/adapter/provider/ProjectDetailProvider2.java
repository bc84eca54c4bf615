/*
 * Shows a disease-introduction HTML fragment in a WebView row, loading item.contents.ccontent on
 * each bind and doing nothing when contents is null.
 */
package com.cyrebex.selftestplatfrom.adapter.provider;

import android.content.Context;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean2;

/**
 * 项目详情 疾病介绍
 */
public class ProjectDetailProvider2 extends BaseItemProvider<ProjectDetailTypeBean2, BaseViewHolder> {

    private Context activity;

    public ProjectDetailProvider2(Context activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectDetailTypeBean2 item, int position) {
        WebView webView = helper.getView(R.id.wb);
        if(item.contents != null) {
            // A null base URL gives the page no origin, so only absolute resource URLs resolve.
            webView.loadDataWithBaseURL(null, item.contents.ccontent, "text/html", "UTF-8", null);
        }
    }

    /**
     * Key 2, distinct from the header provider's 1 and the related-content provider's 3.
     */
    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.project_detail_provider2;
    }

}
