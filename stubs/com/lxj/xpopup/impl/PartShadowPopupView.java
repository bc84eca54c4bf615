/*
 * Stand-in for XPopup's PartShadowPopupView: a popup that drops down below its atView, sliding in
 * from the top, with the shadow only below the anchor.
 */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(PopupAnimation.TranslateFromTop);
    }
}
