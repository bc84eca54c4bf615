/*
 * Static helpers for popups. They dim or clear a view's overlay, measure a view at its natural
 * size, and show a PopupWindow under an anchor, limiting its height on newer Android versions.
 */
package com.cyrebex.selftestplatfrom.view.popup;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 *
 * 工具类
 *
 */

public class PopupHelper {

    public static void clearOverlay(View view) {
        // Removes every drawable in the overlay, which undoes dimView as well as anything else
        // added to it.
        view.getOverlay().clear();
    }

    public static void clearGroupOverlay(ViewGroup viewGroup){
        viewGroup.getOverlay().clear();
    }

    /**
     * 测量view的宽高
     */
    public static void measureUnspecified(View view) {
        // UNSPECIFIED in both directions yields the content's natural size. VoucherPopup.build
        // relies on this so its width and height are known before the popup is shown.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * 设置view的背景深度
     */
    public static void dimView(View view, float dimAmount) {
        Drawable drawable = new ColorDrawable(Color.BLACK);
        // The black layer covers the view's current bounds, so a view that has not been laid out
        // yet gets a 0×0 layer.
        drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        // The alpha is dimAmount scaled to 0-255 and truncated, e.g. 0.5 gives 127.
        drawable.setAlpha((int) (255 * dimAmount));
        view.getOverlay().add(drawable);
    }

    public static void dimGroup(ViewGroup viewGroup, float dimAmount) {
        Drawable drawable = new ColorDrawable(Color.BLACK);
        drawable.setBounds(0, 0, viewGroup.getWidth(), viewGroup.getHeight());
        drawable.setAlpha((int) (255 * dimAmount));
        viewGroup.getOverlay().add(drawable);
    }

    /**
     * 在anchor下方显示popupWindow.
     * API 24及以上先把高度设为anchor底部到屏幕底部的距离
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        // On API 24 and above the height becomes the display height minus the anchor's visible
        // bottom, e.g. 1920 - 400 = 1520. This replaces any height set earlier through setSize.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

}
