/*
 * Receives the combined permission result. When granted, it opens the activity's image picker with
 * the AddPhotoListener's uri list; otherwise it shows the rejected-permissions toast.
 */
package com.cyrebex.selftestplatfrom.activity;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import io.reactivex.functions.Consumer;

class PermissionResultListener implements Consumer<Boolean> {

    final AddPhotoListener addPhotoListener;

    PermissionResultListener(AddPhotoListener addPhotoListener) {
        this.addPhotoListener = addPhotoListener;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            addPhotoListener.activity.openImagePicker(addPhotoListener.uris);
        } else {
            ToastUtils.showToast(addPhotoListener.activity.getString(R.string.reject_permissions));
        }
    }


}
