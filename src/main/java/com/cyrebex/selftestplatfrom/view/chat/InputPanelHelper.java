/*
 * with() creates a helper for the activity and the bind calls store views on it. build() then
 * hands the activity, bottom layout, add button and edit text to
 * KeyboardPanelUtils.bindKeyboardPanel. It passes whatever those fields hold at that moment, so
 * bindEditText, bindBottomLayout and bindAddButton must come before build().
 */
package com.cyrebex.selftestplatfrom.view.chat;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cyrebex.selftestplatfrom.util.KeyboardPanelUtils;

/**
 * The chat screen's input bar on KeyboardPanelUtils: the add button toggles the bottom layout
 * against the keyboard of the edit text.
 */
public class InputPanelHelper {
    private final Activity activity;
    private View bottomLayout;
    private View addButton;
    private EditText editText;

    /**
     * Private, so a helper is made only through with().
     */
    private InputPanelHelper(Activity activity) {
        this.activity = activity;
    }

    public static InputPanelHelper with(Activity activity) {
        return new InputPanelHelper(activity);
    }

    public InputPanelHelper bindContentLayout(View contentLayout) {
        return this;
    }

    public InputPanelHelper bindSendButton(View sendButton) {
        return this;
    }

    public InputPanelHelper bindEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public InputPanelHelper bindBottomLayout(View bottomLayout) {
        this.bottomLayout = bottomLayout;
        return this;
    }

    public InputPanelHelper bindAddButton(View addButton) {
        this.addButton = addButton;
        return this;
    }

    public InputPanelHelper build() {
        KeyboardPanelUtils.bindKeyboardPanel(activity, bottomLayout, addButton, editText);
        return this;
    }

    /**
     * With showKeyboard false, only the bottom layout's visibility changes; with true,
     * KeyboardPanelUtils.hidePanel is given the edit text as well.
     */
    public void hideBottomLayout(boolean showKeyboard) {
        if (showKeyboard) KeyboardPanelUtils.hidePanel(bottomLayout, editText);
        else bottomLayout.setVisibility(View.GONE);
    }

    public void hideSoftInput() {
        // Uses the kpswitch KeyboardUtil on the bound edit text, so bindEditText must have been
        // called first.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(editText);
    }
}
