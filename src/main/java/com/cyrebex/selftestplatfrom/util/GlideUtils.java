/*
 * Static wrappers around Glide's global instance and its request-manager entry points. The
 * getRequestManager overloads forward to Glide.with for each kind of host and cast the result to
 * GlideRequests, so Glide must be set up to return that type. initGlide, initGlideWithInstance and
 * tearDownGlide install or reset the global Glide instance, and the VisibleForTests lint warnings
 * are suppressed for them.
 */
package com.cyrebex.selftestplatfrom.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Glide工具类
 *
 */
public final class GlideUtils {

    private GlideUtils() { }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context,
                                             @NonNull String cacheName) {
        // This returns a cache folder named cacheName. It is marked Nullable, so callers must
        // handle a missing directory.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initGlide(@NonNull Context context,
                                 @NonNull GlideBuilder builder) {
        // This installs a global Glide built from builder, which is meant to happen before the
        // first Glide.get or Glide.with call.
        Glide.init(context, builder);
    }

    @Deprecated
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initGlideWithInstance(Glide glide) {
        Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDownGlide() {
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests getRequestManager(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests getRequestManager2(@NonNull android.support.v4.app.Fragment fragment) {
        // This takes the support-library Fragment, as opposed to the deprecated overload that
        // takes android.app.Fragment, so requests follow that fragment's lifecycle.
        return (GlideRequests) Glide.with(fragment);
    }


    @NonNull
    public static GlideRequests getRequestManager(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests getRequestManager(@NonNull View view) {
        // Glide.with(View) ties requests to whichever Fragment or Activity hosts the view.
        return (GlideRequests) Glide.with(view);
    }
}
