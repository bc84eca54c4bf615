/*
 * Binds the header row of a project detail list. It fills in hospital details, builds a nested
 * list of open groups, and wires taps that open the group list or the phone dialer. The context,
 * project id and fragment manager given to the constructor are kept and passed to every adapter
 * and intent the provider creates. convert runs each time the row is bound, so its listeners and
 * nested adapter are recreated on every bind.
 */
package com.cyrebex.selftestplatfrom.adapter.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.OpenGroupListActivity;
import com.cyrebex.selftestplatfrom.adapter.OpenGroupRVAdapter;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean1;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

/**
 * 项目详情 头
 */
public class ProjectDetailProvider1 extends BaseItemProvider<ProjectDetailTypeBean1, BaseViewHolder> {

    /**
     * Starting activities from this context without FLAG_ACTIVITY_NEW_TASK requires it to be an
     * Activity.
     */
    private Context activity;
    private String projectid;
    private FragmentManager fragmentManager;

    public ProjectDetailProvider1(Context activity, String projectid, FragmentManager fragmentManager) {
        this.activity = activity;
        this.projectid = projectid;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectDetailTypeBean1 data, int position) {

        // Tapping anywhere on the header opens the open-group list for this project, passed as the
        // projectid extra.
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OpenGroupListActivity.class);
                intent.putExtra("projectid", projectid);
                activity.startActivity(intent);
            }
        });

        // A new vertical adapter over data.grouplist is built on every bind, and the project id
        // and fragment manager are passed to it unchanged.
        RecyclerView rv_open_group = helper.getView(R.id.rv_open_group);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        OpenGroupRVAdapter openGroupRVAdapter = new OpenGroupRVAdapter(R.layout.rv_open_group_list, data.grouplist, activity, projectid, fragmentManager);
        rv_open_group.setLayoutManager(linearLayoutManager);
        rv_open_group.setAdapter(openGroupRVAdapter);

        RoundedImageView iv_left_pic = helper.getView(R.id.iv_left_pic);
        ImageView iv_phone = helper.getView(R.id.iv_phone);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_work_time2 = helper.getView(R.id.tv_work_time2);
        TextView tv_phone2 = helper.getView(R.id.tv_phone2);
        TextView tv_location2 = helper.getView(R.id.tv_location2);

        // With no hospital, the picture, texts and phone listener are all left as they were.
        if (data.hospital != null) {
            // The hospital's picture, with the placeholder shown until it loads or if it fails.
            GlideUtils2.loadImageWithPlaceholder("http://www.portal.example/sickTest-img" + data.hospital.spictureaddress, iv_left_pic, R.drawable.default_1_1);
            tv_name.setText(data.hospital.shospitalname);
            tv_work_time2.setText(data.hospital.dstartoutpatient);
            tv_phone2.setText(data.hospital.scontacttel);
            tv_location2.setText(data.hospital.saddress);

            // The number is read from the same data object at tap time and sent as a tel: URI with
            // ACTION_VIEW, which the dialer handles without placing the call itself.
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phoneUrl = "tel:" + data.hospital.scontacttel;
                    Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneUrl));
                    activity.startActivity(call);
                }
            });
        }

    }

    /**
     * Key 1 ties this provider to header items; the other providers here use keys 2 and 3, so the
     * keys stay distinct.
     */
    @Override
    public int viewType() {
        return 1;
    }

    /**
     * Layout inflated for every row bound by this provider.
     */
    @Override
    public int layout() {
        return R.layout.project_detail_provider1;
    }

}
