/* Stand-in for XPopup's PopupAnimator: the animation a popup's content is shown with. */
package com.lxj.xpopup.animator;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupAnimator {

    public PopupAnimation popupAnimation;

    public PopupAnimator(PopupAnimation popupAnimation) {
        this.popupAnimation = popupAnimation;
    }
}
