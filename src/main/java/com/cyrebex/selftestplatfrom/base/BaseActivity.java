package com.cyrebex.selftestplatfrom.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: an optional title bar with a back button above the content that
 * the subclass creates, then initData(). Screens that return true from useEventBus() receive the
 * app's CodedPayload events in onEventBusCome.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getActivities().add(this);
        // The base layout holds the title bar, the back button and fl_content. Subclasses supply
        // content through createContentView, not through setContentView.
        setContentView(R.layout.activity_base);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only finishes this screen.
                finish();
            }
        });
        ((FrameLayout) findViewById(R.id.fl_content)).addView(createContentView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // After the content, whose createContentView may read what the title depends on.
        findViewById(R.id.rl_title_bar).setVisibility(hasTitleBar() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText(getDefaultTitle());
        // useEventBus() is read here and again in onDestroy. It must return the same value both
        // times so that register and unregister pair up.
        if (useEventBus()) {
            EventBusHelper.register(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBusHelper.unregister(this);
        }
        ((App) getApplication()).getActivities().remove(this);
        // The screen leaves App's list before the platform's own teardown.
        super.onDestroy();
    }

    public abstract View createContentView();

    public abstract void initData();

    public boolean hasTitleBar() {
        return false;
    }

    public String getDefaultTitle() {
        return "";
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * Receives posted and sticky events alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(CodedPayload payload) {
    }

    /**
     * Both accessors return this activity.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
