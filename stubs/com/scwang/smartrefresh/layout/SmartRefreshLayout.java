/*
 * Stand-in for SmartRefreshLayout's SmartRefreshLayout: a layout around its content (the first
 * child). Pulling down while the content is at its top starts a refresh and calls the
 * OnRefreshListener; pulling up while it is at its end starts a load and calls the
 * OnLoadMoreListener, unless there is no more data. finishRefresh / finishLoadMore end them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Tracks a pull on its first child by touch alone: a vertical drag past the touch slop is taken
 * over, and a release at least 60 dp away starts a refresh (down) or a load (up). In this stub
 * nothing is drawn or moved while pulling, unlike the library, which shows a header or footer and
 * moves the content with the finger; the finish methods here only clear the busy flags.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;
    /** How far (px) the content must be pulled to start a refresh or a load. */
    private final int triggerDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    /** Whether a pull by dy (down > 0) may start a refresh (down) or a load (up) now. */
    private boolean canPull(float dy) {
        if (refreshing || loading) {
            return false;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > 0) {
            return enableRefresh && refreshListener != null
                    && (content == null || !content.canScrollVertically(-1));
        }
        return enableLoadMore && !noMoreData && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) >= triggerDistance && canPull(dy)) {
                if (dy > 0) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return true;
    }
}
