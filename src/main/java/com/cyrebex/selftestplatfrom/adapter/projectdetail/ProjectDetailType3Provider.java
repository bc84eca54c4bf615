/*
 * Renders type-3 rows of the project detail list: a header that opens ProjectRelatedActivity, a
 * horizontal strip of videos and a vertical list of news. Each bind builds new adapters for both
 * lists from item.videos and item.news. Tapping a video starts VideoPlayActivity with its content
 * and cover as extras. Tapping a news entry starts RichTextWebActivity with its HTML under
 * project_news_content and in_type 7. Both item taps launch from the application context rather
 * than the row's context, which is why each intent adds FLAG_ACTIVITY_NEW_TASK.
 */
package com.cyrebex.selftestplatfrom.adapter.projectdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.ProjectRelatedActivity;
import com.cyrebex.selftestplatfrom.activity.VideoPlayActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.ProjectDetailNewsListRVAdapter;
import com.cyrebex.selftestplatfrom.adapter.ProjectDetailVideoListRVAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailBean;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean3;

public class ProjectDetailType3Provider extends BaseItemProvider<ProjectDetailTypeBean3, BaseViewHolder> {
    private Context context;

    public ProjectDetailType3Provider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        // Rows whose view type is 3 are bound here; the value must differ from the type-1 and
        // type-2 providers.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.project_detail_provider3;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectDetailTypeBean3 item, int position) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        // The header intent carries no extras, so the related-projects screen opens without any id
        // from this item.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectRelatedActivity.class);
                context.startActivity(intent);
            }
        });

        RecyclerView rvVideo = helper.getView(R.id.rv_video);
        // Horizontal and not reversed, so videos scroll sideways in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        // The adapter is rebuilt on each bind, so a recycled row shows the current item's videos
        // rather than the previous item's.
        BaseQuickAdapter projectDetailVideoListRVAdapter = new ProjectDetailVideoListRVAdapter(R.layout.rv_item_project_detail_video, item.videos);
        rvVideo.setLayoutManager(linearLayoutManager);

        projectDetailVideoListRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is read from the adapter's own data list at the tapped
                // position, which is the list the adapter was built with above, and is cast to
                // VideoBean.
                ProjectDetailBean.VideoBean videoBean = (ProjectDetailBean.VideoBean)adapter.getData().get(position);

                Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                intent.putExtra("video_url", videoBean.svideocontent);
                intent.putExtra("video_cover", videoBean.svideocover);
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                // EXCLUDE_FROM_RECENTS keeps that task out of the recent-apps screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS );
                App.getAppContext().startActivity(intent);
            }
        });

        rvVideo.setAdapter(projectDetailVideoListRVAdapter);

        RecyclerView rvNews = helper.getView(R.id.rv_news);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);

        // Uses the default vertical manager, unlike the horizontal video strip, and is also
        // rebuilt on every bind.
        BaseQuickAdapter projectDetailNewsListRVAdapter = new ProjectDetailNewsListRVAdapter(R.layout.rv_item_project_detail_news, item.news);
        rvNews.setLayoutManager(linearLayoutManager2);

        projectDetailNewsListRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Gets the NewsBean at the tapped position of this adapter's data, and its
                // ccontent HTML is handed on to the web screen.
                ProjectDetailBean.NewsBean newsBean = (ProjectDetailBean.NewsBean)adapter.getData().get(position);

                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent.putExtra("project_news_content", newsBean.ccontent);
                intent.putExtra("in_type", 7);
                // The same flags as the video tap are needed, because this launch also goes
                // through the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS );
                App.getAppContext().startActivity(intent);
            }
        });

        rvNews.setAdapter(projectDetailNewsListRVAdapter);
    }
}
