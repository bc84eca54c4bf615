package com.cyrebex.selftestplatfrom.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes on one click a second: a click within a second of the last passed one goes to
 * onRapidClick instead.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 1000;
    /**
     * The first value is a full interval back, so the first click always passes.
     */
    private long lastClickTime = -INTERVAL_MS;

    @Override
    public void onClick(View v) {
        // elapsedRealtime does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL_MS) {
            onRapidClick();
        } else {
            lastClickTime = now;
            onValidClick();
        }
    }

    protected abstract void onValidClick();

    protected abstract void onRapidClick();
}
