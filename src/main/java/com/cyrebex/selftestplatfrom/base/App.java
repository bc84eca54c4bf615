package com.cyrebex.selftestplatfrom.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrebex.selftestplatfrom.base.network.RemoteApiService;
import com.cyrebex.selftestplatfrom.base.network.ServiceManager;
import com.cyrebex.selftestplatfrom.dialog.LoadingDialog;

import java.util.ArrayList;

/**
 * The application: holds the app context, the main-thread handler and the list of open
 * activities, and builds the waiting dialogs that screens show while a request runs.
 */
public class App extends Application {

    /**
     * Set in onCreate; getAppContext returns null before that.
     */
    private static App instance;
    private static Handler mainHandler;

    /**
     * Open activities in the order they were created; BaseActivity adds and removes itself.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Bound to the main looper, so work posted through it runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // The presenters' requests go through ApiServiceImpl to RemoteApiService, found by name.
        ServiceManager.getInstance().register(RemoteApiService.getInstance());
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Returns the live list, not a copy; changes made through it change App's own list.
     */
    public ArrayList<Activity> getActivities() {
        return activities;
    }

    /**
     * Creates, but does not show, a waiting dialog that the back key cannot close.
     */
    public static Dialog showWaitingDialog(Activity activity) {
        // Built through the cancelable version and then locked, so the back key does nothing.
        Dialog dialog = showCancelableWaitingDialog(activity);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Creates, but does not show, a waiting dialog that the back key closes.
     */
    public static Dialog showCancelableWaitingDialog(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity).setMessage("加载中...");
        // Touching outside never closes either dialog. Only the back key closes the cancelable
        // one.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
