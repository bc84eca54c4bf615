/* Stand-in for XPopup's PopupAnimation: how a popup's content comes in (TranslateFromTop: sliding down from above). */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
