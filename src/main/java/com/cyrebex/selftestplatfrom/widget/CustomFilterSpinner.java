/*
 * Abstract filter button that opens a drop-down popup under itself when its text check box is
 * checked. The popup's body layout and contents come from the subclass through getImplLayoutId and
 * onPopupCreated. Checking the box highlights the button and shows the popup. Unchecking it, or
 * dismissing the popup (which unchecks it), tells the listener about conditionBeans. Popups and
 * colours use the newest Activity in the application's activity list, not this view's own context.
 */
package com.cyrebex.selftestplatfrom.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
import com.cyrebex.selftestplatfrom.bean.SpinnerConditionBean;
import com.cyrebex.selftestplatfrom.widget.popup.ActivityPopupBuilder;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class CustomFilterSpinner<T extends BaseSelectableItem> extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private CheckBox checkBox;
    private ImageView arrowImage;
    private OnSelectionChangeListener selectionListener;
    protected List<T> conditions;
    /**
     * Public list passed to the listener in notifySelectionChanged. The subclasses fill it; the
     * conditions list is not what gets reported.
     */
    public List<SpinnerConditionBean> conditionBeans = new ArrayList<>();
    private ActivityPopupBuilder popupBuilder;
    private App app = (App) App.getAppContext();
    /**
     * Treated as a stack: the last element is used as the host Activity for popups and colour
     * lookups, so the list must not be empty when the spinner is opened.
     */
    private ArrayList<Activity> activityStack = app.getActivities();
    /**
     * Passed unchanged to onPopupCreated each time a popup is created.
     */
    public boolean animated = true;
    /**
     * Stays null until the first check, and is replaced by a new popup on every later check.
     */
    PartShadowPopupView popupView = null;

    public CustomFilterSpinner(Context context) {
        this(context, null);
    }

    public CustomFilterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    @TargetApi(11)
    public CustomFilterSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int padding = (int) getResources().getDimension(R.dimen.dp_16);
        setPadding(padding, 0, padding, 0);

        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.lay_custom_filter_spinner, null);
        checkBox = (CheckBox) baseView.findViewById(R.id.mCbText);
        // Removing the button drawable makes the check box look like plain text that keeps a
        // checked state.
        checkBox.setButtonDrawable(null);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextSize(14f);
        checkBox.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        checkBox.setMaxLines(1);
        checkBox.setOnCheckedChangeListener(this);

        arrowImage = (ImageView) baseView.findViewById(R.id.mIvAction);
        arrowImage.setImageResource(R.mipmap.category);
        addView(baseView);
        // Clicks on the whole spinner toggle the check box, at most once per second
        RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> checkBox.setChecked(!checkBox.isChecked()));
        // Index 0 of the CustomSpinner styleable is used as the initial label.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CustomSpinner);
        String text = arr.getString(0);
        checkBox.setText(text);
        arr.recycle();
    }


    /**
     * Follows getBaseContext() through nested ContextWrapper layers until it reaches an Activity.
     * It returns null for a null context or for any chain that does not end in one.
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
     * Precondition: the popup must have been created at least once, because popupView is null
     * before the first check.
     */
    public void dismiss() {
        popupView.dismiss();
    }

    public void setConditions(List<T> list) {
        conditions = list;
    }

    /**
     * isAll is forwarded unchanged; this class itself passes only false, from the unchecked
     * branch.
     */
    protected void notifySelectionChanged(boolean isAll) {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(this, conditionBeans, isAll);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setIsCheckCbBg(true);
            // A new builder and popup are made on every check, so no popup state carries over
            // between openings.
            popupBuilder = new ActivityPopupBuilder(activityStack.get(activityStack.size() - 1));

            popupBuilder.hasShadowBg(Boolean.TRUE);
            popupBuilder
                    .atView(this)
                    .asCustom(popupView = new PartShadowPopupView(activityStack.get(activityStack.size() - 1)) {
                        @Override
                        protected int getImplLayoutId() {
                            return CustomFilterSpinner.this.getImplLayoutId();
                        }

                        @Override
                        protected PopupAnimator getPopupAnimator() {
                            PopupAnimator popupAnimator = super.getPopupAnimator();
                            popupAnimator.popupAnimation = PopupAnimation.TranslateFromTop;
                            return popupAnimator;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            CustomFilterSpinner.this.onPopupCreated(getRootView(), CustomFilterSpinner.this.animated);
                        }
                    })
                    .show();
            // The callback is registered after show(). Its onDismiss unchecks the box, which calls
            // this method again with false and runs the unchecked branch.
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
                    checkBox.setChecked(false);
                }
            });
        } else {
            // The box is already false here, so CompoundButton does not notify again and the
            // branch does not recurse.
            checkBox.setChecked(false);
            notifySelectionChanged(false);
            // popupBuilder and popupView are assigned together, so a non-null builder means a
            // popup exists to dismiss.
            if (popupBuilder != null) {
                popupView.dismiss();
            }
        }
    }

    /**
     * true gives orange text and the highlighted arrow icon, false gives the normal text colour
     * and icon.
     */
    public void setIsCheckCbBg(boolean ischeck) {
        if (ischeck) {
            checkBox.setTextColor(ContextCompat.getColor(activityStack.get(activityStack.size() - 1), R.color.text_orange));
            arrowImage.setImageResource(R.mipmap.category_blue);
        } else {
            checkBox.setTextColor(ContextCompat.getColor(activityStack.get(activityStack.size() - 1), R.color.text_light_black_2));
            arrowImage.setImageResource(R.mipmap.category);
        }
    }

    /**
     * Called from the popup's onCreate with its root view, so the subclass can bind its contents
     * each time a popup is built.
     */
    protected abstract void onPopupCreated(View rootView, boolean animated);

    protected abstract int getImplLayoutId();

    public interface OnSelectionChangeListener<T extends BaseSelectableItem> {
        void onSelectionChanged(CustomFilterSpinner<T> customSpinner, List<T> conditions, boolean isall);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener<T> listener) {
        this.selectionListener = listener;
    }

    public void setSelection(String name) {
        checkBox.setText(name);
    }
}
