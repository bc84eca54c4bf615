/*
 * Shows a splash image that fades in over one second, then after 1500 ms opens either the main
 * screen or the guide, depending on a saved flag, and closes itself. The pending navigation is
 * kept in a field so that onStop can cancel it and onStart can schedule it again, which keeps the
 * jump from firing while the screen is not visible.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;

public class SplashActivity extends BaseActivity {
    private final String tag2 = "SplashActivity";

    @BindView(R.id.fl_splash)
    ImageView flSplash;

    /**
     * Set by navigateAfterDelay and null before that, which is why onStart and onStop check it
     * first.
     */
    private Runnable navigateRunnable;

    @Override
    public void initData() {
        // Resets the saved province to the nationwide value on every launch.
        SpUtils.putString("province", "全国");
        navigateAfterDelay();
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        // Keeps the image at full opacity after the fade ends, instead of snapping back to 0.1.
        animation.setFillAfter(true);
        animation.setDuration(1000);
        flSplash.startAnimation(animation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (navigateRunnable != null) {
            // Removing before posting keeps at most one navigation pending, and the full 1500 ms
            // starts over.
            App.getMainHandler().removeCallbacks(navigateRunnable);
            App.getMainHandler().postDelayed(navigateRunnable, 1500);
        }
    }

    @Override
    protected void onStop() {
        if (navigateRunnable != null) {
            App.getMainHandler().removeCallbacks(navigateRunnable);
        }
        super.onStop();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_splash, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void navigateAfterDelay() {
        // The 1500 ms delay outlasts the 1000 ms fade. The runnable is removed when the screen
        // stops and posted again when it starts.
        navigateRunnable = new Runnable() {
            @Override
            public void run() {
                // A missing flag counts as false, so a first launch goes to the guide. Both
                // branches finish the splash so that Back does not return to it.
                boolean isGuideShowed = SpUtils.getBoolean("isGuideShowed", false);
                if (isGuideShowed) {
                    Intent intent = new Intent(App.getAppContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                }
            }
        };
        App.getMainHandler().postDelayed(navigateRunnable, 1500);
    }
}
