/*
 * Pages a horizontal RecyclerView one item at a time with PagerSnapHelper and shows an n/total
 * TextView over it. Both the timer and the user's swipes update current: the nextPage runnable
 * advances it modulo the item count and reschedules itself on the main thread, and the scroll
 * listener reads it back when a swipe settles. setPlaying starts the timer and first removes any
 * pending run, so at most one chain is queued. Attaching to a window restarts play and detaching
 * stops it.
 */
package com.cyrebex.selftestplatfrom.view.recyclerbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Banner over a horizontal RecyclerView: one page at a time, turned every auto-play duration
 * (wrapping to the first), with an "n/total" indicator placed by setIndicatorPosition.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter adapter;
    private boolean autoPlaying;
    private boolean playing;
    /**
     * Milliseconds between pages, as passed to postDelayed; a new value applies from the next
     * scheduling on.
     */
    private int autoPlayDuration = 4000;
    private int current;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            showPage(current + 1);
            handler.postDelayed(this, autoPlayDuration);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Only an idle list with a fully visible item updates current; -1, meaning no item
                // is fully visible, leaves it unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                    current = layoutManager.findFirstCompletelyVisibleItemPosition();
                    updateIndicator();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(0xFFFFFFFF);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        current = 0;
        updateIndicator();
        setPlaying(autoPlaying);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    public void setAutoPlayDuration(int autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    public void setIndicatorPosition(int gravity, int left, int top, int right, int bottom) {
        // The indicator was added with FrameLayout params, so this cast holds, and gravity places
        // the indicator within the banner.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = gravity;
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
    }

    public boolean isPlaying() {
        return playing;
    }

    private void setPlaying(boolean play) {
        handler.removeCallbacks(nextPage);
        // Play needs an adapter with at least two items; with one or none the banner stays still
        // even when autoPlaying is set.
        playing = play && adapter != null && adapter.getItemCount() > 1;
        if (playing) {
            handler.postDelayed(nextPage, autoPlayDuration);
        }
    }

    private void showPage(int position) {
        if (adapter.getItemCount() == 0) return;
        // Wraps past the last page; e.g. with 3 items, current 2 becomes 0 and the indicator reads
        // 1/3. The empty check above prevents a modulo by zero.
        current = position % adapter.getItemCount();
        recyclerView.smoothScrollToPosition(current);
        updateIndicator();
    }

    private void updateIndicator() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        indicator.setText(count == 0 ? "" : (current + 1) + "/" + count);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(autoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(nextPage);
        // autoPlaying is kept, so onAttachedToWindow resumes play after a reattach.
        playing = false;
    }
}
