/*
 * Turns a tap on the image grid's add button into a runtime request for storage and camera
 * permissions; the result goes to a PermissionResultListener, which reads the activity and uri
 * list kept in these fields.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrebex.selftestplatfrom.adapter.NineImageAdapter;

import java.util.List;

class AddPhotoListener implements NineImageAdapter.OnAddMoreListener {

    final ImgTxtConsultActivity activity;
    final List uris;

    AddPhotoListener(ImgTxtConsultActivity activity, List uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public void onAddMore() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        // RxPermissions' request emits a single Boolean, true only if all three permissions are
        // granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new PermissionResultListener(this));
    }


}
