/*
 * Lists news items on a project detail page, showing each title and the first ten characters of
 * its add date.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailBean;

import java.util.List;

/**
 * 新闻动态列表展示RecyclerView的适配器
 */
public class ProjectDetailNewsListRVAdapter extends BaseQuickAdapter<ProjectDetailBean.NewsBean,BaseViewHolder> {


    public ProjectDetailNewsListRVAdapter(int layoutResId, @Nullable List<ProjectDetailBean.NewsBean> data) {
        super(R.layout.rv_item_project_detail_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailBean.NewsBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        // A null item leaves the recycled row showing its previous title and time.
        if(item!=null){
            tvTitle.setText(item.sprojecttitle);
            // dadddate must have at least ten characters; a shorter string makes substring throw
            // StringIndexOutOfBoundsException, and a null one throws as well.
            tvTime.setText(item.dadddate.substring(0,10));
        }
    }
}
