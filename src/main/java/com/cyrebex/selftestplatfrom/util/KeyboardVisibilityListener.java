package com.cyrebex.selftestplatfrom.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Watches the window of an EditText for the soft keyboard: when the visible part of the window
 * falls short of its height by more than a quarter, the keyboard counts as shown, otherwise as
 * hidden. The listener hears only changes.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private KeyboardListener listener;
    private boolean keyboardShown;

    public KeyboardVisibilityListener(EditText editText) {
        // The root view covers the whole window, so its visible frame shows how much the keyboard
        // hides.
        rootView = editText.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * The same test, asked once of an activity's window.
     */
    public static boolean isKeyboardShown(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        return keyboardHeight(rootView) > rootView.getHeight() / 4;
    }

    private static int keyboardHeight(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // This is the part below the visible frame, e.g. a 2000 px root with a visible bottom of
        // 1200 gives 800, over the 500 threshold.
        return rootView.getHeight() - visible.bottom;
    }

    @Override
    public void onGlobalLayout() {
        int keyboardHeight = keyboardHeight(rootView);
        boolean shown = keyboardHeight > rootView.getHeight() / 4;
        // The state changes only while a listener is set, so a listener set later hears the next
        // layout that differs from the last state reported.
        if (shown == keyboardShown || listener == null) {
            return;
        }
        keyboardShown = shown;
        if (shown) {
            // The height is in pixels.
            listener.onKeyboardShown(keyboardHeight);
        } else {
            listener.onKeyboardHidden();
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }
}
