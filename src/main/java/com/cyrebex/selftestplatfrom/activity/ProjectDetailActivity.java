/*
 * Shows one project's details. createContentView reads the "projectid" extra, builds a
 * RecyclerView whose header holds an image banner plus the name, prices and purchase count, and
 * wires five bottom buttons. initData then fetches the project, fills the banner and header, and
 * gives the adapter three rows built from the response. A Handler ticks once per second, counting
 * down the remaining seconds of each group in the first row and redrawing it, until onDestroy
 * clears the handler. The hospital and homepage buttons post a sticky event and close every
 * NewSpecialItemActivity before finishing this one.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.ProjectDetailRVAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.BaseBean;
import com.cyrebex.selftestplatfrom.bean.ContentsBean;
import com.cyrebex.selftestplatfrom.bean.JoinGroupListBean;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailBean;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean1;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean2;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean3;
import com.cyrebex.selftestplatfrom.dialog.BuyKindSelectDialog;
import com.cyrebex.selftestplatfrom.dialog.OpenGroupRemindDialog;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 项目详情
 */
public class ProjectDetailActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backRootView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProjectDetailRVAdapter adapter;
    private Banner banner;
    private TextView projectNameView;
    private TextView platformPriceView;
    private TextView hospitalPriceView;
    private TextView alreadyBuyCountView;
    private String projectId;
    /**
     * Reused list of the three detail rows; it is cleared and refilled on each successful load and
     * passed to the adapter.
     */
    private List<BaseBean> items = new ArrayList<>();
    private RelativeLayout openGroupView;
    private RelativeLayout buyView;
    private RelativeLayout hospitalView;
    private RelativeLayout homepageView;
    /**
     * Full banner image URLs built from the response's picture paths.
     */
    List<String> imageUrls = new ArrayList<String>();
    /**
     * Message code for the countdown tick.
     */
    private final int refreshWhat = 1;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so ticks
     * run where the adapter may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == refreshWhat) {
                List<BaseBean> data = adapter.getData();
                // Each tick lowers every group's leftsecond by one; a group starting at 120 shows
                // 117 after three ticks. Position 1 is redrawn because the header added in
                // createContentView occupies position 0, so the first row sits right after it.
                for (BaseBean bean : data) {
                    if (bean instanceof ProjectDetailTypeBean1) {
                        ProjectDetailTypeBean1 bean1 = (ProjectDetailTypeBean1) bean;
                        if (bean1.grouplist != null) for (JoinGroupListBean join: bean1.grouplist) {
                            --join.leftsecond;
                        }
                        adapter.notifyItemChanged(1);
                    }
                }
                // The next tick comes from a runnable one second later, which removes any refresh
                // message still queued before sending its own, so a queued tick is not handled on
                // top of this one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeMessages(refreshWhat);
                        Message msg = Message.obtain();
                        msg.what = refreshWhat;
                        handler.sendMessage(msg);
                    }
                }, 1000L);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fills the header; for example fprice 199 and freferprice 260 give "¥199" and "医院参考价格260",
     * the latter drawn struck through.
     */
    private void showProjectInfo(ProjectDetailBean.ProjectBean project) {
        projectNameView.setText(project.sprojectname);
        platformPriceView.setText("¥" + project.fprice);
        hospitalPriceView.setText("医院参考价格" + project.freferprice);
        Paint paint = hospitalPriceView.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        alreadyBuyCountView.setText(project.buycount);
    }

    @Override
    public void initData() {
        // Depends on createContentView having already set projectId, the adapter and the header
        // views; the first argument is passed as an empty string.
        RetrofitClient.getApiService().getProjectDetail("", projectId).enqueue(new Callback<String>() {
            @Override public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                // Only a body whose status field is "0" is used; any other status leaves the
                // screen unchanged.
                if ("0".equals(JsonUtils.getStringFromJson(body, "status"))) {
                    ProjectDetailBean projectDetailBean = JsonUtils.fromJson(body, ProjectDetailBean.class);
                    if (projectDetailBean != null) {
                        // Drops a tick already queued before the countdown is restarted further
                        // down with a one-second delay.
                        handler.removeMessages(refreshWhat);
                        List<ProjectDetailBean.PictureBean> pictures = projectDetailBean.pictures;
                        // Without pictures the banner keeps whatever images it already had.
                        if (pictures != null && pictures.size() != 0) {
                            imageUrls.clear();
                            for (ProjectDetailBean.PictureBean picBean: projectDetailBean.pictures) {
                                // Each picture path is appended to a fixed image base address.
                                imageUrls.add("http://www.portal.example/sickTest-img" + picBean.spictureaddress);
                            }
                            banner.setImages(imageUrls);
                            banner.start();
                        }
                        ProjectDetailBean.ProjectBean projectBean = projectDetailBean.project;
                        if (projectBean != null) showProjectInfo(projectBean);
                        // First row holds the open groups with their countdowns and the hospital,
                        // the second the contents, the third the videos and news.
                        ProjectDetailTypeBean1 projectDetailTypeBean1 = new ProjectDetailTypeBean1();
                        projectDetailTypeBean1.grouplist = projectDetailBean.grouplist;
                        projectDetailTypeBean1.hospital = projectDetailBean.hospital;
                        // The countdown starts one second after the data arrives; later ticks are
                        // scheduled by the handler itself.
                        handler.sendEmptyMessageDelayed(refreshWhat , 1000L);
                        ProjectDetailTypeBean2 projectDetailTypeBean2 = new ProjectDetailTypeBean2();
                        ContentsBean contents = projectDetailBean.contents;
                        if (contents != null) projectDetailTypeBean2.contents = contents;
                        ProjectDetailTypeBean3 projectDetailTypeBean3 = new ProjectDetailTypeBean3();
                        projectDetailTypeBean3.videos = projectDetailBean.videos;
                        projectDetailTypeBean3.news = projectDetailBean.news;
                        // Clearing before adding keeps exactly three rows even if the load runs
                        // again.
                        items.clear();
                        items.add(projectDetailTypeBean1);
                        items.add(projectDetailTypeBean2);
                        items.add(projectDetailTypeBean3);
                        adapter.setNewData(items);
                    }
                }
            }

            @Override public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    public View createContentView() {
        // The project id must be read here because both the adapter below and initData use it.
        projectId = getIntent().getStringExtra("projectid");
        LogUtil.log(projectId + "接收传递过来的=============");
        View view = View.inflate(App.getAppContext(), R.layout.activity_project_detail, null);
        backRootView = (RelativeLayout) view.findViewById(R.id.rl_back_root);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_project_detail);
        layoutManager = new LinearLayoutManager(this);
        adapter = new ProjectDetailRVAdapter(null, this, projectId, getSupportFragmentManager());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The parent is given only for layout parameters; attachToRoot is false because the
        // adapter places the header itself.
        View headerView = getLayoutInflater().inflate(R.layout.rv_head_project_detail, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(headerView, 0);
        banner = (Banner) headerView.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置轮播时间
        banner.setDelayTime(5000);
        projectNameView = (TextView) headerView.findViewById(R.id.tv_project_name);
        platformPriceView = (TextView) headerView.findViewById(R.id.tv_platform_price2);
        hospitalPriceView = (TextView) headerView.findViewById(R.id.tv_hospital_accord_price);
        alreadyBuyCountView = (TextView) headerView.findViewById(R.id.tv_already_buy_count);
        openGroupView = (RelativeLayout) view.findViewById(R.id.rl_open_tuan);
        buyView = (RelativeLayout) view.findViewById(R.id.rl_buy);
        hospitalView = (RelativeLayout) view.findViewById(R.id.rl_hospital);
        homepageView = (RelativeLayout) view.findViewById(R.id.rl_homepage);
        backRootView.setOnClickListener(this);
        openGroupView.setOnClickListener(this);
        buyView.setOnClickListener(this);
        hospitalView.setOnClickListener(this);
        homepageView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The open activities list is fetched up front for the two branches that close
        // NewSpecialItemActivity screens.
        ArrayList<Activity> activities = ((App) App.getAppContext()).getActivities();
        switch (v.getId()) {
            case R.id.rl_back_root:
                finish();
                break;
            case R.id.rl_open_tuan:
                // Uses the support DialogFragment with the support fragment manager, while the buy
                // dialog below uses the platform DialogFragment with getFragmentManager; each must
                // be shown through its own manager.
                android.support.v4.app.DialogFragment openGroupDialog = new OpenGroupRemindDialog();
                openGroupDialog.setStyle(android.support.v4.app.DialogFragment.STYLE_NO_FRAME, R.style.mydialog_default_style);
                openGroupDialog.show(getSupportFragmentManager(), "openGroupRemindDialog");
                break;
            case R.id.rl_buy:
                DialogFragment buyKindDialog = new BuyKindSelectDialog();
                buyKindDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.mydialog_default_style);
                buyKindDialog.show(getFragmentManager(), "buyKindSelectDialog");
                break;
            case R.id.rl_hospital:
                // Posted sticky so a subscriber that registers after this activity finishes still
                // receives it; the two navigation branches differ only in the code posted.
                EventBusHelper.postSticky(new CodedPayload<>(7829367, 0));
                // Closes every NewSpecialItemActivity in the app's list before this activity
                // finishes itself.
                for (int i = 0; i < activities.size(); i++) {
                    Activity activity = activities.get(i);
                    if (activity instanceof NewSpecialItemActivity) {
                        activity.finish();
                    }
                }
                finish();
                break;
            case R.id.rl_homepage:
                EventBusHelper.postSticky(new CodedPayload<>(6710886, 0));
                for (int i = 0; i < activities.size(); i++) {
                    Activity activity = activities.get(i);
                    if (activity instanceof NewSpecialItemActivity) {
                        activity.finish();
                    }
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes both queued tick messages and pending runnables, so the countdown stops once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Banner image loader that lets Glide load whatever path the banner passes, here the URL
     * strings, into each slide's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
