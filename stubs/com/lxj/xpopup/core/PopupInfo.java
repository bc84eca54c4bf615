/*
 * Stand-in for XPopup's PopupInfo: the settings an XPopup.Builder gives the popup it shows; the
 * popup reads them while it shows, so a callback set after show() is still told.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public XPopupCallback xPopupCallback;
}
