package com.cyrebex.selftestplatfrom.util;

import android.content.Intent;
import android.net.Uri;

import com.cyrebex.selftestplatfrom.base.App;

/**
 * Checks a new login password, and opens the dialer for a contact number.
 */
public class PasswordValidator {
    private PasswordValidator() {
    }

    /**
     * 6 to 16 letters and digits.
     */
    public static boolean isValid(String password) {
        // The whole string must match. Only ASCII letters count. A null password throws
        // NullPointerException.
        return password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is needed because the dialer is started from the application context, not from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }
}
