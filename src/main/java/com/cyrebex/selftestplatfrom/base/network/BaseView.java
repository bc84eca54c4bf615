/*
 * Callback contract a screen implements so that network code can reach its Activity and Context,
 * post Messages, toggle the loading state and report errors.
 */
package com.cyrebex.selftestplatfrom.base.network;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

public interface BaseView {
    Activity getActivity();

    void dispatchMessage(Message message);

    void hideLoading();

    void showLoading();

    @Deprecated
    void showError(int errorCode, String errorMsg);

    Context getContext();
}
