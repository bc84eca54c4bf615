/*
 * Stand-in for KPSwitch's KPSwitchPanelLinearLayout: the panel that takes the keyboard's place
 * below an input. It takes the keyboard's height, stops holding that space (INVISIBLE becomes GONE)
 * once the keyboard hides, and recordKeyboardStatus keeps in the window whether the keyboard was
 * up, so that the window comes back the same way.
 */
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;

public class KPSwitchPanelLinearLayout extends LinearLayout implements IPanelHeightTarget {

    private boolean keyboardShowing;

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshHeight(int panelHeight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != panelHeight) {
            params.height = panelHeight;
            requestLayout();
        }
    }

    @Override
    public void onKeyboardShowing(boolean showing) {
        keyboardShowing = showing;
        if (!showing && getVisibility() == INVISIBLE) {
            setVisibility(GONE);
        }
    }

    public void recordKeyboardStatus(Window window) {
        int mode = window.getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;
        window.setSoftInputMode(mode | (keyboardShowing ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN));
    }
}
