/*
 * Applies builder settings to one PopupWindow: content, size, outside touch and focus, dimming of
 * the host activity window, and an animation style. Params holds the values a builder collects,
 * and its apply pushes them onto the controller in a fixed order: content first, then size, touch,
 * dim and animation. The resulting content view stays in a package-visible field that VoucherPopup
 * reads for measuring and styling.
 */
package com.cyrebex.selftestplatfrom.view.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * ---------------------------------------------------------------
 * PopupWindow控制类
 * ---------------------------------------------------------------
 */
class PopupController {
    private int layoutResId;
    private Context context;
    private View customView;
    /**
     * Set by applyContent and read by VoucherPopup for its measured width, height and the styler
     * callback.
     */
    View contentView;
    private PopupWindow popupWindow;
    private Window window;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    @SuppressLint("InflateParams")
    private void applyContent() {
        // A layout id takes precedence, and the two setters below clear each other's value, so
        // only one source is set at a time. If neither is set, the previous contentView, null at
        // first, is passed on.
        if (layoutResId != 0) {
            // Inflating with a null parent means the layout root's layout_ attributes are not
            // applied.
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    private void applyAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    private void applyTouchable(boolean outsideTouchable) {
        // A fully transparent background is set together with the outside-touch flag, because
        // PopupWindow on older Android releases only reacts to outside touches when it has a
        // background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setOutsideTouchable(outsideTouchable);
        // Focus follows the same flag, so a popup that ignores outside touches also does not take
        // key focus.
        popupWindow.setFocusable(outsideTouchable);
    }

    private void applySize(int width, int height) {
        // If either dimension is 0, both fall back to wrap_content, e.g. a size of 300×0 becomes
        // wrap_content×wrap_content.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    /**
     * 根据DimAmount设置窗口透明度
     */
    void setWindowAlpha(float DimAmount) {
        // The context must be an Activity or the cast throws ClassCastException. The alpha affects
        // the whole activity window, and VoucherPopup.dismiss sets it back to 1.0.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = DimAmount;
        window.setAttributes(layoutParams);
    }


    public void setContentViewId(int layoutResId) {
        customView = null;
        this.layoutResId = layoutResId;
        applyContent();
    }

    public void setContentView(View view) {
        customView = view;
        this.layoutResId = 0;
        applyContent();
    }

    /**
     * Defaults: dimming and animation are off, outsideTouchable is true, and a size of 0 means
     * wrap_content.
     */
    static class Params {
        public boolean dimEnabled;
        public float dimAmount;
        public int animationStyle;
        public boolean animationEnabled;
        public int width;
        public int height;
        public View contentView;
        public int layoutResId;
        public Context context;
        public boolean outsideTouchable = true;

        public Params(Context context) {
            this.context = context;
        }

        /**
         * An explicit contentView wins over layoutResId. With neither, IllegalArgumentException is
         * thrown before the controller is changed.
         */
        public void apply(PopupController mController) {
            if (contentView != null) {
                mController.setContentView(contentView);
            } else {
                if (layoutResId == 0) {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
                mController.setContentViewId(layoutResId);
            }

            // set size
            mController.applySize(width, height);

            // set outside touchable
            mController.applyTouchable(outsideTouchable);

            // set bg darkly
            if (dimEnabled)
                mController.setWindowAlpha(this.dimAmount);

            // set animation
            if (animationEnabled)
                mController.applyAnimationStyle(animationStyle);
        }
    }

}
