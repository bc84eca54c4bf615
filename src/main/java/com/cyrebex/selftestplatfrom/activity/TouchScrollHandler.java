/*
 * Polls a scroll view every few milliseconds after a touch ends. When two samples in a row show
 * the same scroll offset, it reports the scroll as settled. It shares lastScrollY, scrollWhat and
 * scrollHandler with TouchScrollListener.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

// 每隔5毫秒检查一次滚动位置,位置不再变化时视为滚动停止
class TouchScrollHandler extends Handler {
    final TouchScrollListener touchScrollListener;

    TouchScrollHandler(TouchScrollListener touchScrollListener) {
        this.touchScrollListener = touchScrollListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        View scrollView = (View) msg.obj;
        if (msg.what == touchScrollListener.scrollWhat) {
            // Example: if the samples are 300, 420 and then 420, the third sample matches
            // lastScrollY and triggers onScrollSettled. Each differing sample reposts the check
            // and records the new offset.
            if (touchScrollListener.lastScrollY == scrollView.getScrollY()) {
                touchScrollListener.onScrollSettled(scrollView);
            } else {
                // 发送消息到消息队列,并指定延迟时间
                touchScrollListener.scrollHandler.sendMessageDelayed(touchScrollListener.scrollHandler.obtainMessage
                                                                             (touchScrollListener.scrollWhat, scrollView), 5);
                touchScrollListener.lastScrollY = scrollView.getScrollY();
            }
        }
    }
}
