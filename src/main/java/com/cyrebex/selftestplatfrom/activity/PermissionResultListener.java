package com.cyrebex.selftestplatfrom.activity;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import e.a.x0.g_2;

/**
 * Receives the combined result of the storage and camera permission request made by
 * AddPhotoListener.
 */
class PermissionResultListener implements g_2<Boolean> {

    final AddPhotoListener addPhotoListener;

    PermissionResultListener(AddPhotoListener addPhotoListener) {
        this.addPhotoListener = addPhotoListener;
    }

    @Override
    public void a(Boolean granted) throws Exception {
        // The picker opens only when the request reports granted. It uses the Uri list captured
        // when the add listener was built.
        if (granted) {
            addPhotoListener.activity.openImagePicker(addPhotoListener.uris);
        } else {
            ToastUtils.showToast(addPhotoListener.activity.getString(R.string.reject_permissions));
        }
    }


}
