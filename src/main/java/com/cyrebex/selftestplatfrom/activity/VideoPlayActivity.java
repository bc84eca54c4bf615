/*
 * Plays a single video in a JzvdStd player using URLs and a title taken from the intent, and
 * reports the play to the server. createContentView binds the player and reads the extras before
 * initData uses them to set up and start playback and then send the count request. The back key
 * goes to the player first, and pausing the activity releases all videos.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayActivity extends BaseActivity {
    private static final String TAG = "VideoPlayActivity";
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;

    private String videoUrl;
    private String coverUrl;
    private String titleName;
    private String videoId;

    @Override
    public void initData() {
        initPlayer();
        countView(videoId);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_video_play, null);
        ButterKnife.bind(this, view);

        videoUrl = getIntent().getStringExtra("mp4_url");
        coverUrl = getIntent().getStringExtra("cover_url");
        titleName = getIntent().getStringExtra("title_name");
        videoId = getIntent().getStringExtra("video_id");  // 这个可能不存在
        return view;
    }

    private void countView(String videoId) {
        // On status "0" the play is only logged. Any other status shows the server's errorMsg as a
        // toast, and a non-2xx response is ignored.
        RetrofitClient.getApiService().addVideoPlayCount(SpUtils.getToken(), videoId).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) return;
                LogUtil.d(TAG, response.body());

                String status = JsonUtils.getStringFromJson(response.body(), "status");
                String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                if ("0".equals(status)) {
                    LogUtil.log("视频次数+1");
                } else {
                    ToastUtils.showToast(errorMsg);
                }
            }
        });
    }

    private void initPlayer() {
        jzVideo.setUp(videoUrl, titleName, 0);
        // The cover fills the player's thumbnail, with a bundled placeholder shown until it loads.
        GlideUtils2.loadImageWithPlaceholder(coverUrl, jzVideo.thumbImageView, R.drawable.video_default);

        // Playback begins at once, with no tap needed.
        jzVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "视频播放";
    }

}
