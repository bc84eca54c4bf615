/*
 * Shares one LoadingDialog across nested loads by counting calls. Each showLoading adds one and
 * each dismissLoading removes one. The dialog closes only when the count returns to zero, and a
 * new one is built on the next show.
 */
package com.cyrebex.selftestplatfrom.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 *
 * 加载状态的dialog管理
 */
public class LoadingDialogManager {
    private static volatile int refCount;  //生成计数

    private static final String TAG = "LoadingDialogManager";
    private static LoadingDialog loadingDialog;

    //销毁加载dialog
    public static synchronized void dismissLoading() {
        refCount--;
        // Clamping stops an extra dismiss from making the count negative; at -1, a later show and
        // dismiss pair would end at -1 again and leave the dialog open.
        if (refCount < 0){
            refCount = 0;
        }
        if (refCount != 0) {
            return;
        }
        if (loadingDialog == null)
            return;
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    //显示加载dialog(默认文字)
    public static synchronized void showLoading(Context context) {
        showLoading(context, "加载中...");
    }

    //显示加载dialog(指定文字)
    public static synchronized void showLoading(Context context, String text) {
        refCount++;
        // A second caller only raises the count; the existing dialog keeps its first context and
        // text, so a new text argument has no effect.
        if (loadingDialog != null)
            return;

        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(text);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        loadingDialog.show();
    }
}
