/*
 * Shows one medical device's details, using the device id from the launching Intent. It requests
 * the device's detail with the stored token. On a success status it fills the header texts, a
 * horizontal video list, three tabbed fragments and a photo pager with dot indicators. The tab
 * strip and the fragment pager are linked both ways, so picking a tab moves the pager and swiping
 * the pager moves the tab. The activity listens to the photo pager itself and redraws the dots
 * through selectPoint. Everything built from the response waits for the asynchronous call, so
 * until it returns the fragments, photo adapter and dot array stay unset.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MedicalDeviceVideoAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MedicalDeviceDetailBean;
import com.cyrebex.selftestplatfrom.fragment.DeviceCertificationFragment;
import com.cyrebex.selftestplatfrom.fragment.DeviceInfoScopeFragment;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The page-change callbacks implemented here are registered only on the photo pager, not on the
 * tab pager, which gets its own listener after loading.
 */
public class MedicalDeviceDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private static final String TAG = "MedicalDeviceDetailActivity";
    @BindView(R.id.tv_medical_equipment)
    TextView tvMedicalEquipment;
    @BindView(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @BindView(R.id.tv_equipment_address)
    TextView tvEquipmentAddress;
    @BindView(R.id.tv_equipment_model)
    TextView tvEquipmentModel;
    @BindView(R.id.tv_equipment_account)
    TextView tvEquipmentAccount;
    @BindView(R.id.recycler_device_video)
    RecyclerView recyclerDeviceVideo;
    @BindView(R.id.tl_medical_device)
    SegmentTabLayout tlMedicalDevice;
    @BindView(R.id.vp_medical_device)
    MyViewPager vpMedicalDevice;
    @BindView(R.id.vp_photo_switch)
    ViewPager vpPhotoSwitch;
    @BindView(R.id.points)
    LinearLayout points;
    /**
     * Index i is both tab i and page i: this order must match the order the fragments are added to
     * the list after loading, and getPageTitle reads titles by the same index.
     */
    private String[] tabTitles = new String[]{"产品介绍", "适用范围", "相关认证"};
    private DeviceInfoScopeFragment productInfoFragment;
    private DeviceInfoScopeFragment scopeFragment;
    private DeviceCertificationFragment certificationFragment;
    /**
     * Holds the last successfully parsed response; it stays null until the first response with
     * status "0".
     */
    private MedicalDeviceDetailBean detailBean;
    /**
     * Rebuilt on each successful load, and read by TabFragmentAdapter for its count and pages, so
     * that adapter must only be created after this list is filled.
     */
    private ArrayList<Fragment> fragments;
    private String deviceId;
    private PhotoPagerAdapter photoAdapter;
    private BaseQuickAdapter videoAdapter;
    /**
     * One dot per photo, where dot i belongs to photo page i; selectPoint depends on it, and it is
     * null until a load succeeds.
     */
    private ImageView[] pointViews;

    /**
     * initVideoList runs before the request, so videoAdapter already exists when the response
     * handler calls setNewData on it.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is passed unchanged
        // into the request.
        deviceId = intent.getStringExtra("device_id");
        initVideoList();
        loadDetail(deviceId);
        vpPhotoSwitch.addOnPageChangeListener(this);
    }

    /**
     * Builds a sideways scrolling video row that starts empty (null data) and is filled later from
     * the response.
     */
    private void initVideoList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDeviceVideo.setLayoutManager(layoutManager);
        // With nested scrolling off, flings on this row are not passed on to an enclosing
        // scrolling parent.
        recyclerDeviceVideo.setNestedScrollingEnabled(false);
        videoAdapter = new MedicalDeviceVideoAdapter(R.layout.item_medical_device_video, null);
        videoAdapter.openLoadAnimation();
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player with the tapped video. Its link and cover are full addresses,
                // as the list's covers are.
                MedicalDeviceDetailBean.VideosBean video = (MedicalDeviceDetailBean.VideosBean) adapter.getData().get(position);
                // These extra keys are the contract with the player screen; renaming one here
                // without changing the reader would leave that value empty there.
                Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                intent.putExtra("mp4_url", video.getSlinkaddress());
                intent.putExtra("cover_url", video.getSvideocover());
                intent.putExtra("title_name", video.getSname());
                intent.putExtra("video_id", video.getId());
                startActivity(intent);
            }
        });
        recyclerDeviceVideo.setAdapter(videoAdapter);
    }

    /**
     * Enqueues the request so it runs off the main thread; Retrofit on Android delivers the
     * callbacks on the main thread, which lets them touch views directly. An HTTP error, or any
     * status other than "0", leaves the screen unchanged and shows no message.
     */
    private void loadDetail(String deviceId) {
        String token = SpUtils.getToken();
        Call<String> call = RetrofitClient.getApiService().getDeviceDetail(token, deviceId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    // Writing the literal first means a missing status (null) just fails the test
                    // instead of throwing.
                    if ("0".equals(status)) {
                        detailBean = JsonUtils.fromJson(response.body(), MedicalDeviceDetailBean.class);
                        // Replaces the whole video list, so a repeated load shows the new set
                        // rather than adding to the old one.
                        videoAdapter.setNewData(detailBean.getVideos());
                        tvMedicalEquipment.setText(detailBean.getDevice().getSequipname());
                        tvEquipmentName.setText(detailBean.getDevice().getSdevicebrand());
                        tvEquipmentModel.setText(detailBean.getDevice().getSmodel());
                        tvEquipmentAddress.setText(detailBean.getDevice().getSproduceaddress());
                        tvEquipmentAccount.setText(detailBean.getDevice().getSregidno());
                        fragments = new ArrayList<>();
                        productInfoFragment = new DeviceInfoScopeFragment();
                        productInfoFragment.setText(detailBean.getDevice().getSproductdes());
                        scopeFragment = new DeviceInfoScopeFragment();
                        // Only the scope tab gets a label put in front of the server text; the
                        // other two show the server values as they are.
                        scopeFragment.setText("适用范围："+detailBean.getDevice().getStryrange());
                        certificationFragment = new DeviceCertificationFragment();
                        certificationFragment.setContent(detailBean.getDevice().getBequipabout());
                        fragments.add(productInfoFragment);
                        fragments.add(scopeFragment);
                        fragments.add(certificationFragment);
                        // The adapter is created only now because its getCount reads the fragments
                        // list that was just filled.
                        vpMedicalDevice.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));
                        tlMedicalDevice.setTabData(tabTitles);
                        // Tab to pager: selecting tab i shows page i, relying on both using the
                        // same index order.
                        tlMedicalDevice.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int i) {
                                vpMedicalDevice.setCurrentItem(i);
                            }

                            @Override
                            public void onTabReselect(int i) {

                            }
                        });
                        // Pager to tab: this keeps the tab strip in step when the user swipes
                        // instead of tapping.
                        vpMedicalDevice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                tlMedicalDevice.setCurrentTab(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Starts on the first tab's page.
                        vpMedicalDevice.setCurrentItem(0);

                        // Only the device's single file goes into the photo list, so the pager has
                        // one page and one dot is built below.
                        List<String> photos = new ArrayList<>();
                        photos.add(detailBean.getDevice().getSdepartfile());
                        photoAdapter = new PhotoPagerAdapter(photos);
                        vpPhotoSwitch.setAdapter(photoAdapter);
                        // After the loop, size equals photos.size(): with the one photo added
                        // above it is 1, giving a one-element dot array.
                        int size = 0;
                        for (int i = 0; i < photos.size(); i++) {
                            size++;
                        }
                        pointViews = new ImageView[size];
                        for (int i = 0; i < pointViews.length; i++) {
                            ImageView imageView = new ImageView(MedicalDeviceDetailActivity.this);
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
                            if (i == 0) {
                                //默认选中第一张图片，所以默认第一个点也为选中状态
                                imageView.setBackgroundResource(R.drawable.banner_circle_select_shape);
                            } else {
                                imageView.setBackgroundResource(R.drawable.banner_circle_normal_shape);
                            }
                            pointViews[i] = imageView;
                            // These params are the ones addView applies to the dot, so its size
                            // comes from WRAP_CONTENT here, with a 15 pixel margin on each side.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                            //设置小圆点左右之间的间隔
                            params.leftMargin = 15;
                            params.rightMargin = 15;
                            //添加到LinearLayout里面
                            points.addView(imageView, params);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only shows a toast; no retry is made and any earlier content
                // stays.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    /**
     * Serves the pages from the activity's shared fragments list and titles from tabTitles by the
     * same index; FragmentPagerAdapter keeps a created fragment in the manager rather than calling
     * getItem for it again.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the activity's list live, so it must already be non-null when the pager asks
            // for the count.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Inflates the layout with the application context and binds the annotated fields to it; until
     * this runs, every bound view field is null.
     */
    @Override
    public View createContentView() {
        View mView = View.inflate(App.getAppContext(),
                R.layout.activity_medical_device_detail, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only the photo pager reports here, so position is a photo index that maps directly to a dot.
     */
    @Override
    public void onPageSelected(int position) {
        //当点状态发生改变时，也就是当页面改变时，这时就要重新给点状态进行赋值

        //页面停留在第一页时，position默认为0，当滑动到第二页时，position为1，所以状态也要发生改变
        selectPoint(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ViewPager的适配器，根据图片个数选择个数
     */
    class PhotoPagerAdapter extends PagerAdapter {

        /**
         * Keeps the list it was given without copying it, so getCount reflects the caller's list.
         */
        private List<String> urls;

        public PhotoPagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size(); //返回ViewPager的条目数量
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1; //相当于ListView适配器中的 convertView == view
        }

        /**
         * 初始化一个条目
         *
         * @param container ViewPager
         * @param position 要初始化条目的位置
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //和ListView里面的getView相同
            View view = View.inflate(MedicalDeviceDetailActivity.this, R.layout.photo_switch_layout, null);
            //找到布局里面的组件
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_photo_switch);
            // Loads the image for this position's address into the page; the view is added to the
            // container and returned as the page's key, which isViewFromObject compares by
            // identity.
            GlideUtils2.loadImageSimple(urls.get(position), imageView); //加载图片
            container.addView(view); //将条目添加进来
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view returned by instantiateItem for this page.
            container.removeView((View) object);
        }

        /**
         * 默认返回POSITION_UNCHANGED，如果想展示更新的数据，要返回POSITION_NONE
         * 当返回POSITION_NONE时，会重新初始化这个条目
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 当页面改变时，改变对应的圆点的指示符
     *
     * @param position 利用位置绘制圆点的背景（开始时默认第一个为选中状态）
     */
    private void selectPoint(int position) {
        // Marks only dot position as selected and resets all the others; with one dot and position
        // 0, dot 0 stays selected. pointViews must already be built.
        for (int i = 0; i < pointViews.length; i++) {
            if (i == position) { //为选中状态
                pointViews[i].setBackgroundResource(R.drawable.banner_circle_select_shape);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.banner_circle_normal_shape);
            }
        }
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.device_detail);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

}
