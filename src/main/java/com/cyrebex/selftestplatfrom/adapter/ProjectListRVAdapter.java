/*
 * Lists project categories by name and opens NewSpecialItemActivity for the tapped one. Each bind
 * sets the category name and puts a click listener on the whole row. The listener carries the
 * item's id and category name as extras, and uses the Context given to the constructor to build
 * and start the Intent.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.NewSpecialItemActivity;
import com.cyrebex.selftestplatfrom.bean.ProjectBean;

import java.util.List;

public class ProjectListRVAdapter extends BaseQuickAdapter<ProjectBean.ProjectListBean, BaseViewHolder> {
    /**
     * Used only to build and start the Intent when a row is tapped.
     */
    private Context context;

    public ProjectListRVAdapter(int layoutResId, @Nullable List<ProjectBean.ProjectListBean> data, Context context) {
        super(R.layout.rv_project_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectBean.ProjectListBean item) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        TextView tv_project_name = helper.getView(R.id.tv_project_name);
        if (item != null) {
            tv_project_name.setText(item.ssicktypename);

            // The listener captures this item, so the extras always match the item last bound to
            // the row, even after the row has been recycled.
            rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, NewSpecialItemActivity.class);
                 intent.putExtra("id",item.id);
                    intent.putExtra("ssicktypename", item.ssicktypename);
                    context.startActivity(intent);
                }
            });

        }


    }


}
