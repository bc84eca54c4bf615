/*
 * Plain stand-in for UMeng share's ShareAction: there is no share service here, so open() shares
 * nothing and reports to the callback that the share failed on the first platform offered.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA[] platforms = {};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        platforms = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        if (callback != null) {
            callback.onError(platforms.length > 0 ? platforms[0] : null, new Throwable("分享服务不可用"));
        }
    }
}
