/*
 * Full-screen viewer for one image: initData loads the URL from the img_url extra into a zoomable
 * PhotoView through GlideUtils2, and tapping the close icon finishes the activity.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

public class SinglePhotoViewActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.photo_view)
    PhotoView photoView;

    String imageUrl;

    @Override
    public void initData() {
        // A missing extra gives null here, which is passed on to GlideUtils2 as it is.
        imageUrl = getIntent().getStringExtra("img_url");
        GlideUtils2.loadImageSimple(imageUrl, photoView);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_single_photo_view, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
