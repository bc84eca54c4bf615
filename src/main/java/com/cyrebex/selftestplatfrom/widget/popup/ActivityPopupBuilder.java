package com.cyrebex.selftestplatfrom.widget.popup;

import android.app.Activity;

import com.lxj.xpopup.XPopup;

/**
 * The XPopup builder for popups hosted by an activity; the spinners anchor their part-shadow
 * popups with it.
 */
public class ActivityPopupBuilder extends XPopup.Builder {

    public ActivityPopupBuilder(Activity activity) {
        // Takes an Activity rather than any Context, so these popups always have an activity host.
        super(activity);
    }
}
