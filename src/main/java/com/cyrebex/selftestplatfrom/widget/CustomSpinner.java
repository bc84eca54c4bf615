/*
 * Abstract drop-down button: checking its text check box shows a popup anchored under the view and
 * switches the arrow icon. Unchecking it, or dismissing the popup, restores the arrow. The
 * subclass supplies the popup layout and fills it in onPopupCreated, then calls
 * notifySelectionChanged to pass the conditions list to the listener. The popup is created in the
 * newest Activity of the application's activity list.
 */
package com.cyrebex.selftestplatfrom.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.BaseSelectableItem;
import com.cyrebex.selftestplatfrom.widget.popup.ActivityPopupBuilder;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class CustomSpinner<T extends BaseSelectableItem> extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private CheckBox checkBox;
    private ImageView arrowImage;
    private OnSelectionChangeListener selectionListener;
    protected List<T> conditions;
    private ActivityPopupBuilder popupBuilder;
    private App app = (App) App.getAppContext();
    /**
     * The last element is taken as the current Activity for each popup, so opening with an empty
     * list throws.
     */
    private ArrayList<Activity> activityStack = app.getActivities();
    /**
     * Reassigned on every check; null until the first one.
     */
    PartShadowPopupView popupView = null;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    @TargetApi(11)
    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int padding = (int) getResources().getDimension(R.dimen.dp_16);
        setPadding(padding, 0, padding, 0);

        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.lay_custom_spinner, null);
        checkBox = (CheckBox) baseView.findViewById(R.id.mCbText);
        // The text colour comes from a colour state list, so it follows the check box's checked
        // state without code here.
        ColorStateList csl = getResources().getColorStateList(R.color.base_text_color_custom_spinner);
        checkBox.setButtonDrawable(null);
        checkBox.setTextColor(csl);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextSize(14f);
        checkBox.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        checkBox.setMaxLines(1);
        checkBox.setOnCheckedChangeListener(this);

        arrowImage = (ImageView) baseView.findViewById(R.id.mIvAction);
        arrowImage.setImageResource(R.mipmap.to_bottom_arrow);
        addView(baseView);
        // Clicks on the whole spinner toggle the check box, at most once per second
        RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> checkBox.setChecked(!checkBox.isChecked()));
        // The label is the first attribute of the CustomSpinner styleable; with no attribute set
        // the text is null.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CustomSpinner);
        String text = arr.getString(0);
        checkBox.setText(text);
        arr.recycle();
    }


    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null if
     * the chain ends at something else or at null.
     */
    private static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                return getActivity(contextWrapper.getBaseContext());
            }
        }
        return null;
    }

    /**
     * Called by subclasses after an item is picked. It needs a popup to have been created already,
     * since popupView starts null.
     */
    public void dismiss() {
        popupView.dismiss();
    }

    public void setConditions(List<T> list) {
        conditions = list;
    }

    /**
     * Reports the list given to setConditions. The subclass is expected to update selection state
     * in those items before calling this.
     */
    protected void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(this, conditions);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            arrowImage.setImageResource(R.mipmap.to_top_yellow);
            checkBox.setCompoundDrawables(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.to_top_yellow), null);
            popupBuilder = new ActivityPopupBuilder(activityStack.get(activityStack.size() - 1));
            popupBuilder.hasShadowBg(Boolean.TRUE);
            // The popup is anchored to this view and its body layout comes from getImplLayoutId of
            // the subclass.
            popupBuilder
                    .atView(this)
                    .asCustom(popupView = new PartShadowPopupView(activityStack.get(activityStack.size() - 1)) {
                        @Override
                        protected int getImplLayoutId() {
                            return CustomSpinner.this.getImplLayoutId();
                        }

                        @Override
                        protected PopupAnimator getPopupAnimator() {
                            PopupAnimator popupAnimator = super.getPopupAnimator();
                            // The slide-from-top animation is set on the animator object from the
                            // superclass, which makes the list drop down from the button.
                            popupAnimator.popupAnimation = PopupAnimation.TranslateFromTop;
                            return popupAnimator;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            CustomSpinner.this.onPopupCreated(getRootView());
                        }
                    })
                    .show();
            // Set after show(); on dismissal it restores the arrow and unchecks the box, which
            // then runs the unchecked branch below.
            popupBuilder.setPopupCallback(new XPopupCallback() {
                @Override
                public void onCreated() {
                }

                @Override
                public void onShow() {
                }

                @Override
                public boolean onBackPressed() {
                    return false;
                }

                @Override
                public void onDismiss() {
                    arrowImage.setImageResource(R.mipmap.to_bottom_arrow);
                    checkBox.setChecked(false);
                }
            });
        } else {
            arrowImage.setImageResource(R.mipmap.to_bottom_arrow);
            // A non-null builder means a popup has been assigned, because both are set together in
            // the checked branch.
            if (popupBuilder != null) {
                popupView.dismiss();
            }
        }
    }


    /**
     * Runs inside the popup's onCreate, once for each newly built popup.
     */
    protected abstract void onPopupCreated(View rootView);

    protected abstract int getImplLayoutId();

    public interface OnSelectionChangeListener<T extends BaseSelectableItem> {
        void onSelectionChanged(CustomSpinner<T> customSpinner, List<T> conditions);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener<T> listener) {
        this.selectionListener = listener;
    }

    public void setSelection(String name) {
        checkBox.setText(name);
    }
}
