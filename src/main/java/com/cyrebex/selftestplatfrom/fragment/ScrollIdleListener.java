/*
 * Touch listener for the home scroll view: on finger-up it starts ScrollCheckHandler's polling,
 * and once the offset settles it stores it in HomeFragment.scrollY and calls updateTopButton.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;

class ScrollIdleListener implements View.OnTouchListener {
    final HomeFragment homeFragment;

    int scrollCheckWhat = -9983761;
    /**
     * Starts at 0 and keeps the last polled offset across gestures.
     */
    int lastScrollY = 0;
    Handler scrollHandler;

    ScrollIdleListener(HomeFragment home){
        homeFragment = home;
        lastScrollY = 0;
        scrollCheckWhat = -9983761;
        scrollHandler = new ScrollCheckHandler(this);
    }
        
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // 手指抬起后开始检测滚动是否停止
        if (
                event.getAction() == MotionEvent.ACTION_UP
                ) {
            Message msg = scrollHandler.obtainMessage(scrollCheckWhat, v);
            scrollHandler.sendMessageDelayed(msg, 5);
        }

        // Returning false leaves the touch to the scroll view, so scrolling still works.
        return false;
    }

    final void onScrollStopped(Object scrollView) {
        final NestedScrollView layout = (NestedScrollView) scrollView;

        homeFragment.scrollY = layout.getScrollY();
        homeFragment.updateTopButton();
    }
}
