package com.cyrebex.selftestplatfrom.api;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task after delayMs and then every periodMs, on a Timer thread, until cancel().
 */
public class TimerScheduler {
    private final long delayMs;
    private final long periodMs;
    private final TimerTask task;
    private Timer timer;

    public TimerScheduler(long delayMs, long periodMs, TimerTask task) {
        this.delayMs = delayMs;
        this.periodMs = periodMs;
        this.task = task;
    }

    /**
     * Call at most once. A TimerTask that was scheduled once cannot be scheduled again, even on a
     * new Timer; Timer throws IllegalStateException.
     */
    public void scheduleRepeating() {
        timer = new Timer();
        timer.schedule(task, delayMs, periodMs);
    }

    public void cancel() {
        // Does nothing if scheduleRepeating never ran.
        if (timer != null) timer.cancel();
    }
}
