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
        // contents is only checked for null; the page loaded is a fixed HTML string, not the
        // item's contents.
        WebView webView = helper.getView(R.id.wb);
        if(item.contents != null) {
            // A null base URL gives the page no origin, so only absolute resource URLs like the
            // image here resolve.
            webView.loadDataWithBaseURL(null, "DFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASD123<p><img src=\"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571139519028&di=f63038850a792d2a8ea432597f983d66&imgtype=0&src=http%3A%2F%2Fgss0.baidu.com%2F9fo3dSag_xI4khGko9WTAnF6hhy%2Fzhidao%2Fpic%2Fitem%2Fbd315c6034a85edf670566bd4f540923dc5475a7.jpg\" data-filename=\\\"img\\\" style=\\\"width: 100%; height: auto;\\\"></p>", "text/html", "UTF-8", null);
        }
    }

    @Override
    public int viewType() {
        // Must match the type assigned to ProjectDetailTypeBean2 items.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.project_detail_provider2;
    }

}
