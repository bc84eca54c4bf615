/* Stand-in for XPopup's XPopupCallback: told when a popup is created, shown and dismissed, and asked about the back key. */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void onShow();

    void onDismiss();

    /** Return true to keep the popup open on the back key. */
    boolean onBackPressed();
}
