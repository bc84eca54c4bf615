/*
 * Starts the settle polling when the finger lifts from the hospital page's scroll view. The scroll
 * view rides in the message's obj, so the handler can sample its offset.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;

// 手指抬起后跟踪滚动,滚动停止时更新回到顶部按钮
 class TouchScrollListener implements View.OnTouchListener {
    int lastScrollY = 0;
    /**
     * Message code that TouchScrollHandler matches before sampling. Messages with any other what
     * are ignored.
     */
    int scrollWhat = -9983761;
    Handler scrollHandler = new TouchScrollHandler(this);
    final HospitalDetailActivity activity;

    TouchScrollListener(HospitalDetailActivity activity) {
        this.activity = activity;
    }

        void onScrollSettled(Object objScrollView) {
            NestedScrollView scrollView = (NestedScrollView) objScrollView;
            activity.scrollY = scrollView.getScrollY();
            activity.updateBackToTopButton();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {//MotionEvent.ACTION_UP:抬起事件
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollWhat, v), 5);
            }
            // Returning false leaves the touch unconsumed, so the scroll view still handles the
            // gesture normally.
            return false;
        }
    }
