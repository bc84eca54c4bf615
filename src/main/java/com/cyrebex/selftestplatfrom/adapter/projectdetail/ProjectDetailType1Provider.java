/*
 * Renders the type-1 block of a multi-type project detail list: a hospital card plus the project's
 * open groups. Tapping the root opens OpenGroupListActivity with the project id under "projectid".
 * Every bind builds a new vertical RecyclerView adapter over item.grouplist, passing along the
 * project id and the fragment manager. When hospital data exists, it loads the picture and text
 * fields and makes the phone icon open a tel: URI.
 */
package com.cyrebex.selftestplatfrom.adapter.projectdetail;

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

public class ProjectDetailType1Provider extends BaseItemProvider<ProjectDetailTypeBean1, BaseViewHolder> {
    private Context context;
    private String projectId;
    private FragmentManager fragmentManager;

    public ProjectDetailType1Provider(Context context, String projectId, FragmentManager fragmentManager) {
        this.context = context;
        this.projectId = projectId;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int viewType() {
        // The hosting multi-item adapter routes rows whose view type equals 1 to this provider, so
        // this value must stay distinct from the other providers' values (2 and 3).
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.project_detail_provider1;
    }

    @Override
    public void convert(BaseViewHolder helper, final ProjectDetailTypeBean1 item, int position) {
        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        // The listener is set on every bind and captures only the constructor's projectId, so
        // every row from this provider opens the same project's group list.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OpenGroupListActivity.class);
                intent.putExtra("projectid", projectId);
                context.startActivity(intent);
            }
        });

        RecyclerView mRecyclerView2 = helper.getView(R.id.rv_open_group);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        // A new adapter and layout manager are created on each bind, so a recycled view always
        // shows this item's grouplist instead of the previous item's. The fragment manager is
        // handed to the group adapter for its own use.
        OpenGroupRVAdapter openGroupRVAdapter = new OpenGroupRVAdapter(R.layout.rv_open_group_list, item.grouplist, context, projectId, fragmentManager);

        mRecyclerView2.setLayoutManager(linearLayoutManager2);
        mRecyclerView2.setAdapter(openGroupRVAdapter);

        RoundedImageView ivLeftPic = helper.getView(R.id.iv_left_pic);
        ImageView ivPhone = helper.getView(R.id.iv_phone);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvWorkTime = helper.getView(R.id.tv_work_time2);
        TextView tvPhone = helper.getView(R.id.tv_phone2);
        TextView tvLocation = helper.getView(R.id.tv_location2);

        // The picture, text fields and dial listener are set only when hospital data is present.
        // The image path from spictureaddress is appended to a fixed image base address, with
        // default_1_1 shown as the placeholder while loading.
        if (item.hospital != null) {
            GlideUtils2.loadImageWithPlaceholder("http://www.portal.example/sickTest-img" + item.hospital.spictureaddress, ivLeftPic, R.drawable.default_1_1);
            tvName.setText(item.hospital.shospitalname);
            tvWorkTime.setText(item.hospital.dstartoutpatient);
            tvPhone.setText(item.hospital.scontacttel);
            tvLocation.setText(item.hospital.saddress);

            ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read from the item when the click happens. ACTION_VIEW on a
                    // tel: URI opens the dialer with the number filled in and does not place the
                    // call itself.
                    String s = "tel:" + item.hospital.scontacttel;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    context.startActivity(intent);
                }
            });
        }

    }
}
