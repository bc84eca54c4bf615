package com.cyrebex.selftestplatfrom.adapter.projectdetail;

import android.content.Context;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean2;

/**
 * Binds view type 2 of the project detail list, which is an HTML block shown in a WebView.
 */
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
        // Nothing is loaded when contents is null, so a recycled WebView keeps the page it showed
        // before.
        if (item.contents != null) {
            String test = "DFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASDDFASD123<p><img src=\"https://timgsa.baidu.com/timg" +
                    "?image&quality=80&size=b9999_10000&sec=1571139519028&di=f63038850a792d2a8ea432597f983d66&imgtype=0&src=h" +
                    "ttp%3A%2F%2Fgss0.baidu.com%2F9fo3dSag_xI4khGko9WTAnF6hhy%2Fzhidao%2Fpic%2Fitem%2Fbd315c6034a85edf67" +
                    "0566bd4f540923dc5475a7.jpg\" data-filename=\\\"img\\\" style=\\\"width: 100%; height: auto;\\\"></p>";
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            // Absolute image URLs still load.
            wbContent.loadDataWithBaseURL(null, test, "text/html", "UTF-8", null);
        }
    }
}
