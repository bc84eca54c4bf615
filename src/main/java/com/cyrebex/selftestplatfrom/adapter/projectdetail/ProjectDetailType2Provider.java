/*
 * Renders type-2 rows of the project detail list as a WebView that shows the item's HTML content.
 */
package com.cyrebex.selftestplatfrom.adapter.projectdetail;

import android.content.Context;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean2;

public class ProjectDetailType2Provider extends BaseItemProvider<ProjectDetailTypeBean2, BaseViewHolder> {
    private Context context;

    public ProjectDetailType2Provider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.project_detail_provider2;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectDetailTypeBean2 item, int position) {
        WebView wbContent = helper.getView(R.id.wb);
        if (item.contents != null) {
            // A null base URL gives the page no site origin, so relative links in ccontent have
            // nothing to resolve against. The string is loaded as UTF-8 text/html, and nothing is
            // loaded when contents is null.
            wbContent.loadDataWithBaseURL(null, item.contents.ccontent, "text/html", "UTF-8", null);
        }
    }
}
