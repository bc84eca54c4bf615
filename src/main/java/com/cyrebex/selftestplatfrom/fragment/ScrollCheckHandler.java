/*
 * Polls the scroll position every 5 ms after the finger lifts, until two readings in a row match,
 * sharing lastScrollY and the message code with ScrollIdleListener.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
class ScrollCheckHandler extends Handler {
    final ScrollIdleListener outer;

    ScrollCheckHandler(ScrollIdleListener listener) {
        super();
        outer = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        View scrollView = (View) msg.obj;

        // For example, readings 100, 140, 140 stop on the third check; each mismatch stores the
        // new offset and schedules another check.
        if (msg.what == outer.scrollCheckWhat) {
            // 位置不再变化时视为滚动停止，否则继续检测
            if (outer.lastScrollY == scrollView.getScrollY()) outer.onScrollStopped(scrollView);
            else {
                outer.scrollHandler.sendMessageDelayed(
                        outer.scrollHandler.obtainMessage(
                                outer.scrollCheckWhat,
                                scrollView
                        ), 5);

                outer.lastScrollY = scrollView.getScrollY();
            }
        }
    }
}
