/*
 * Binds the related-content row of a project detail list: a horizontal strip of videos, a vertical
 * list of news items, and a tap on the row root that opens the related-projects screen. Each list
 * gets a new adapter and click listener on every bind. Item taps read the tapped bean back from
 * the adapter's data and start a screen through the application context. That is why those intents
 * carry FLAG_ACTIVITY_NEW_TASK.
 */
package com.cyrebex.selftestplatfrom.adapter.provider;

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

/**
 * 项目详情 相关
 */
public class ProjectDetailProvider3 extends BaseItemProvider<ProjectDetailTypeBean3, BaseViewHolder> {

    private Context activity;

    public ProjectDetailProvider3(Context activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectDetailTypeBean3 item, int position) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        // Unlike the header row, this tap passes no extras, so the screen it opens gets no project
        // id from here.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProjectRelatedActivity.class);
                activity.startActivity(intent);
            }
        });


        //视频
        RecyclerView rv_video = helper.getView(R.id.rv_video);
        // HORIZONTAL with reverseLayout false lays the videos out left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        ProjectDetailVideoListRVAdapter projectDetailVideoListRVAdapter = new ProjectDetailVideoListRVAdapter(R.layout.rv_item_project_detail_video, item.videos);
        rv_video.setLayoutManager(linearLayoutManager);
        projectDetailVideoListRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is item.videos, and the cast expects
                // that list to hold VideoBean objects.
                ProjectDetailBean.VideoBean videoBean = (ProjectDetailBean.VideoBean)adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                intent.putExtra("video_url", videoBean.svideocontent);
                intent.putExtra("video_cover", videoBean.svideocover);
                // The application context is not an Activity, so NEW_TASK is required to start
                // from it. EXCLUDE_FROM_RECENTS keeps that task out of the recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                App.getAppContext().startActivity(intent);
            }
        });
        rv_video.setAdapter(projectDetailVideoListRVAdapter);

        //新闻
        RecyclerView rv_news = helper.getView(R.id.rv_news);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        // News uses a default vertical layout manager over item.news.
        ProjectDetailNewsListRVAdapter projectDetailNewsListRVAdapter = new ProjectDetailNewsListRVAdapter(R.layout.rv_item_project_detail_news, item.news);
        rv_news.setLayoutManager(linearLayoutManager2);
        projectDetailNewsListRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectDetailBean.NewsBean newsBean = (ProjectDetailBean.NewsBean)adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                // The news HTML body travels as an extra, together with the fixed in_type value 7
                // that the receiving screen reads.
                intent.putExtra("project_news_content", newsBean.ccontent);
                intent.putExtra("in_type", 7);
                // Same flags as the video tap, for the same reason about the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                App.getAppContext().startActivity(intent);
            }
        });
        rv_news.setAdapter(projectDetailNewsListRVAdapter);
    }

    /**
     * Key 3, distinct from the other two providers' 1 and 2.
     */
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.project_detail_provider3;
    }

}
