/*
 * A PopupWindow that is only created through VoucherPopupBuilder. The builder fills a
 * PopupController.Params, and build applies it to a new popup's controller, lets an optional
 * styler work on inflated content, and measures the content. dismiss restores the host activity
 * window's alpha, and the width and height getters report the content's measured size rather than
 * the window's configured size.
 */
package com.cyrebex.selftestplatfrom.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow封装
 *
 * 使用建造者模式构造PopupWindow控件
 *
 */

public class VoucherPopup extends PopupWindow {

    final PopupController controller;

    private VoucherPopup(Context context) {
        controller = new PopupController(context, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha is reset to 1.0 even when no dimming was requested, so the context has to be an
        // Activity here too.
        controller.setWindowAlpha(1.0f);
    }

    @Override
    public int getHeight() {
        // Returns the size measured in build, not the configured height, which may be the
        // wrap_content constant.
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return controller.contentView.getMeasuredWidth();
    }

    /**
     * 监听查找子控件id
     */
    public interface VoucherPopupListener {
        void styleContent(View view,int layoutResId);
    }

    /**
     * 静态内部类
     */
    public static class VoucherPopupBuilder {
        private final PopupController.Params params;
        private VoucherPopupListener styler;

        public VoucherPopupBuilder(Context context) {
            params = new PopupController.Params(context);
        }

        /**
         * Order matters: params must be applied first so contentView exists before the styler runs
         * and before measuring.
         */
        public VoucherPopup build() {
            VoucherPopup popup = new VoucherPopup(this.params.context);
            params.apply(popup.controller);
            // The styler only runs for layout-id content, not for a view passed through
            // setContentView.
            if (styler != null && this.params.layoutResId != 0) {
                styler.styleContent(popup.controller.contentView, params.layoutResId);
            }
            // Measuring here lets callers read getWidth and getHeight before showing, e.g. to
            // compute offsets.
            PopupHelper.measureUnspecified(popup.controller.contentView);
            return popup;
        }

        /**
         * 设置popup 进入和退出的动画
         *
         * @param style 动画style
         * @return VoucherPopupBuilder
         */
        public VoucherPopupBuilder setAnimationStyle(int style) {
            // Without this call no animation style is applied and the PopupWindow default is kept.
            params.animationEnabled = true;
            params.animationStyle = style;
            return this;
        }


        /**
         * 设置popup背景黑暗度
         */
        public VoucherPopupBuilder setDimAmount(float dimAmount) {
            // Without this call the activity window's alpha is left unchanged when the popup is
            // built.
            params.dimEnabled = true;
            params.dimAmount = dimAmount;
            return this;
        }

        /**
         * 点击外部是否消失
         */
        public VoucherPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            params.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 设置popup展示的资源id
         *
         */
        public VoucherPopupBuilder setContentViewId(int layoutResId) {
            // setContentViewId and setContentView each clear the other's value, so the last call
            // wins.
            params.contentView = null;
            params.layoutResId = layoutResId;
            return this;
        }

        /**
         * 设置popup展示的view
         *
         */
        public VoucherPopupBuilder setContentView(View contentView) {
            params.contentView = contentView;
            params.layoutResId = 0;
            return this;
        }


        /**
         * listener
         */

        public VoucherPopupBuilder setStyler(VoucherPopupListener styler) {
            this.styler = styler;
            return this;
        }

        /**
         * 设置宽高(默认为wrap_content)
         */

        public VoucherPopupBuilder setSize(int width, int height) {
            // Passing 0 for either value makes both dimensions wrap_content.
            params.width = width;
            params.height = height;
            return this;
        }
    }
}
