package com.cyrebex.selftestplatfrom.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The send button of the consultation chat.
 */
public class StateButton extends Button {

    /**
     * Adds nothing to Button.
     */
    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
