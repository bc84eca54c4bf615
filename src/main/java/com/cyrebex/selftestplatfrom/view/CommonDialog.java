package com.cyrebex.selftestplatfrom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.util.DisplayUtils;

/**
 * 自定义对话框
 *
 */
public class CommonDialog extends Dialog {
    //context
    private Context context;
    //Dialog size
    private int width, height;
    /**
     * All fields are copied from the builder once; later builder calls do not affect a dialog
     * already built.
     */
    private View view;
    /**
     * It is 0, Gravity.NO_GRAVITY, when gravity() was not called.
     */
    private int gravity;
    /**
     * It is false unless cancelTouchOutside(true) was called, so by default a tap outside leaves
     * the dialog open.
     */
    private boolean cancelTouchout;

    //constructor
    private CommonDialog(Builder builder) {
        super(builder.context);
        context = builder.context;
        gravity = builder.gravity;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }


    /**
     * Used only when a style was given, since -1 marks no style in the builder.
     */
    private CommonDialog(Builder builder, int resStyle) {
        // resStyle is used as the dialog's theme resource.
        super(builder.context, resStyle);
        context = builder.context;
        gravity = builder.gravity;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must have been set on the builder before show, because onCreate hands it
        // straight to setContentView.
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);

        Window window = getWindow();
        // Width and height are applied here as raw layout values, so zero means a zero size unless
        // a pixel, dp, dimen, wrap or match setter was called.
        WindowManager.LayoutParams params = window.getAttributes();
        // onCreate runs once per dialog, on the first show, so these window values are applied
        // once.
        params.gravity = gravity;
        params.height = height;
        params.width = width;
        // The changed params only take effect on the window once they are set back.
        window.setAttributes(params);
    }

    /**
     * Builder class for CommonDialog
     *
     */
    public static final class Builder {
        //context
        private Context context;
        private int width, height;
        private View view;
        private int gravity;
        /**
         * -1 means no style was chosen; build picks the constructor from this.
         */
        private int resStyle = -1;
        private boolean cancelTouchout;

        /**
         *constructor
         *
         * @param context context
         */
        public Builder(Context context) {
            // The dialog is built on this context too, so it must be able to show a window, such
            // as an Activity.
            this.context = context;

        }

        /**
         * Set the Dialog to use the given layout
         *
         * @param resView layout
         */
        public Builder view(int resView) {
            // Inflated with no parent, so root layout parameters of the resource are not applied;
            // the dialog window size comes from width and height instead.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Set the Dialog to use the pixel height
         *
         * @param height pixel height
         */
        public Builder heightpx(int height) {
            // All size setters write the same field, so the last call wins.
            this.height = height;
            return this;
        }

        /**
         * Set the Dialog to use the pixel width
         *
         * @param width pixel width
         */
        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }


        /**
         * Set the Dialog to use the dp height
         * @param height dp height
         */
        public Builder heightdp(int height) {
            this.height = DisplayUtils.dpToPx(height);
            return this;
        }

        /**
         * Set the Dialog to use the dp width
         * @param width dp width
         */
        public Builder widthdp(int width) {
            this.width = DisplayUtils.dpToPx(width);
            return this;
        }


        /**
         * Set the Dialog to use the dimen.xml height
         * @param resId dimens resId
         */
        public Builder heightDimenRes(int resId) {
            // getDimensionPixelOffset drops the fraction: 10.7px gives 10.
            this.height = context.getResources().getDimensionPixelOffset(resId);
            return this;
        }

        /**
         * Set the Dialog wrap the content height
         */
        public Builder wrapHeight(){
            // WRAP_CONTENT (-2) and MATCH_PARENT (-1) are negative markers that the window reads
            // as modes, not sizes.
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return this;
        }

        /**
         * Set the Dialog match parent width
         */
        public Builder widthMatchParent(){
            // Sets the width, not a weight, to match the parent.
            this.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }
        /**
         * Set the Dialog to use the dimen.xml width
         * @param resId r.dimensions.xml id
         */
        public Builder widthDimenRes(int resId) {
            this.width = context.getResources().getDimensionPixelOffset(resId);
            return this;
        }

        /**
         * Set the Dialog style
         * @param resStyle style id
         */
        public Builder style(int resStyle) {
            // Passing -1 is the same as never calling style.
            this.resStyle = resStyle;
            return this;
        }

        /**
         * Set the touch outside cancel dialog
         * @param cancel cancel
         */
        public Builder cancelTouchOutside(boolean cancel) {
            this.cancelTouchout = cancel;
            return this;
        }

        /**
         * Set the view resId and onclick
         * @param viewRes viewId
         * @param listener  onclick
         */
        public Builder addViewOnClick(int viewRes, View.OnClickListener listener) {
            // Requires view to be called first; otherwise view is null. The id must exist in the
            // inflated layout.
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        /**
         * Set the textview message
         * @param text message
         */
        public Builder setTextMessage(int viewRes, String text){
            // Same ordering rule as addViewOnclick: call view first and pass a TextView id.
            TextView mText = (TextView)view.findViewById(viewRes);
            mText.setText(text);
            return this ;
        }

        /**
         * create dialog
         * @return dialog
         */
        public CommonDialog build() {
            // Any style id other than -1 goes to the themed Dialog constructor.
            if (resStyle != -1) {
                return new CommonDialog(this, resStyle);
            } else return new CommonDialog(this);
        }
    }

}
