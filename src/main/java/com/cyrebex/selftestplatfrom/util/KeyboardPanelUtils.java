/*
 * Switches between the soft keyboard and custom panels that share its place under an input view,
 * using the kpswitch KeyboardUtil to show and hide the keyboard. bindKeyboardPanelWithListener
 * stores the Activity in the static currentActivity. showPanel, hidePanel, hideViewAndKeyboard and
 * bindPanelItemsWithListener read that field, so the bind must run first. A trigger click flips
 * visibility through togglePanel or the multi-panel rules in bindPanelItemClick, then reports the
 * new state to an optional listener. A touch on the input hides the panel when
 * isKeyboardPanelAvailable holds.
 */
package com.cyrebex.selftestplatfrom.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class KeyboardPanelUtils {
    /**
     * Shared by every binding; a later bind call replaces it for all earlier ones too.
     */
    public static Activity currentActivity;

    public static void bindKeyboardPanel(final Activity activity, final View panel, final View trigger, final View inputText) {
        bindKeyboardPanelWithListener(activity, panel, trigger, inputText, null);
    }

    public static void bindKeyboardPanelWithListener(final Activity activity, final View panel, final View trigger, final View inputText, final OnPanelToggleListener listener) {
        currentActivity = activity;
        if (trigger != null) {
            trigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isShowPanel = togglePanel(panel, inputText);

                    //设置对应的 Item 的样式
                    if (null != listener) {
                        listener.onPanelToggle(v, isShowPanel);
                    }
                }
            });
        }


        if (isKeyboardPanelAvailable(currentActivity)) {
            // INVISIBLE, unlike GONE, keeps the panel's space in the layout; returning false lets
            // the input handle the touch as usual.
            inputText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        panel.setVisibility(View.INVISIBLE);
                    }

                    return false;
                }
            });
        }
    }

    /**
     * All items share basePanel; each trigger shows its own panel and hides the others.
     */
    public static void bindPanelItemsWithListener(final View basePanel, final View inputText, final OnPanelToggleListener listener, final PanelItem... panelItems) {
        for (final PanelItem panelItem : panelItems) {
            bindPanelItemClick(panelItem, panelItems, inputText, basePanel, listener);
        }

        if (isKeyboardPanelAvailable(currentActivity)) {
            inputText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        basePanel.setVisibility(View.INVISIBLE);
                    }

                    return false;
                }
            });
        }
    }

    public static void bindPanelItems(final View basePanel, final View inputText, final PanelItem... panelItems) {
        bindPanelItemsWithListener(basePanel, inputText, null, panelItems);
    }

    private static void bindPanelItemClick(final PanelItem item, final PanelItem[] panelItems, final View inputText, final View basePanel, final OnPanelToggleListener listener) {
        final View mTrigger = item.trigger;
        final View mPanel = item.panel;

        mTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when switching from one open panel to another, so the listener hears
                // only about opening and closing.
                Boolean isPanelShow = null;
                if (basePanel.getVisibility() == View.VISIBLE) {//该 panel 是显示的
                    if (mPanel.getVisibility() == View.VISIBLE) {//点击的是, 自身 Panel 已经打开, 所以隐藏
                        hidePanel(basePanel, inputText);
                        isPanelShow = false;
                    } else {//键盘是显示的, 并且, 点击的其他的 Panel
                        showOnlyPanel(mPanel, panelItems);
                    }
                } else { //当前的键盘没有显示, 则显示自身的 Panel
                    showPanel(basePanel);
                    isPanelShow = true;
                    showOnlyPanel(mPanel, panelItems);
                }

                //设置对应的 Item 的样式
                if (null != listener && null != isPanelShow) {
                    listener.onPanelToggle(v, isPanelShow);
                }
            }
        });
    }

    public static void hideViewAndKeyboard(View view) {
        View focusView = currentActivity.getCurrentFocus();

        if (null != focusView) {
            cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(currentActivity.getCurrentFocus());
            focusView.clearFocus();
        }

        view.setVisibility(View.GONE);
    }

    /**
     * Combines the three NavigationBarUtils checks for the activity through isPanelOverlapping.
     */
    static boolean isKeyboardPanelAvailable(Activity activity) {
        boolean hasNavigationBar = NavigationBarUtils.hasNavigationBar(activity);
        boolean overlapStatusBar = NavigationBarUtils.isOverlapStatusBar(activity);
        boolean isNavigationShowing = NavigationBarUtils.isNavigationShowing(activity);

        return isPanelOverlapping(hasNavigationBar, overlapStatusBar, isNavigationShowing);
    }

    private static void showOnlyPanel(View curPanel, final PanelItem[] panelItems) {
        for (PanelItem item : panelItems) {
            View itemPanel = item.panel;
            // Compared by identity; every other item's panel becomes GONE, so only curPanel takes
            // space.
            if (itemPanel != curPanel) {
                itemPanel.setVisibility(View.GONE);
            }
        }

        curPanel.setVisibility(View.VISIBLE);
    }

    public static void hidePanel(View panel, View texInput) {
        // The keyboard is shown first; when the check fails the panel is left visible.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(texInput);
        if (isKeyboardPanelAvailable(currentActivity)) {
            //键盘还在, 只是 Panel 隐藏了而已
            panel.setVisibility(View.INVISIBLE);
        }
    }

    public static void showPanel(final View panel) {
        panel.setVisibility(View.VISIBLE);

        // Hides the keyboard only when some view has focus; otherwise only the panel changes.
        if (null != currentActivity.getCurrentFocus()) {
            cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(currentActivity.getCurrentFocus());
        }
    }

    public static boolean togglePanel(View rootPanel, View texInput) {
        // Both INVISIBLE and GONE count as hidden, so the result is true when this call shows the
        // panel.
        boolean isShowPanel = (rootPanel.getVisibility() != View.VISIBLE);
        if (!isShowPanel) { //隐藏
            hidePanel(rootPanel, texInput);
        } else {
            showPanel(rootPanel);
        }

        return isShowPanel;
    }

    public static boolean isPanelOverlapping(boolean hasNavigationBar, boolean overlapStatusBar, boolean isNavigationShowing) {
        // && binds tighter than ||, so (false, true, false) gives true, (false, true, true) gives
        // false, and any call with hasNavigationBar true gives true.
        return hasNavigationBar || overlapStatusBar && !isNavigationShowing;
    }

    public interface OnPanelToggleListener {
        void onPanelToggle(View view, boolean isPanelShow);
    }

    public static class PanelItem {
        /**
         * Package-private so bindPanelItemClick and showOnlyPanel can read them directly.
         */
        final View panel;
        final View trigger;

        public PanelItem(View panel, View trigger) {
            this.panel = panel;
            this.trigger = trigger;
        }
    }
}
