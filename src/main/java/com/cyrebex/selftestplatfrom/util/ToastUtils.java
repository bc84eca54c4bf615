/*
 * Toast helpers built on the application context. showToast reuses one cached Toast and only
 * changes its text, so quick calls replace the shown message instead of queueing new ones.
 * showCenterToast reuses a second cached toast but gives it a freshly inflated yellow layout each
 * time. showRepeatingToast re-shows a given toast on a timer until its duration runs out.
 */
package com.cyrebex.selftestplatfrom.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {
    private static Toast normalToast;
    private static Toast centerToast;

    // 带背景居中(黄色背景)
    public static void showCenterToast(String msg) {
        if (centerToast == null) {
            // The msg given at creation is only the initial text; what shows comes from the view
            // set below.
            centerToast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT);
        }
        centerToast.setGravity(Gravity.CENTER, 0, 0);
        //获取toast布局
        TextView toastText = (TextView) LayoutInflater.from(App.getAppContext()).inflate(R.layout.toast_custtom_yellow, null);
        //填充toast布局
        toastText.setText(msg);
        centerToast.setView(toastText);
        centerToast.show();
    }


    /**
     * 重复显示Toast
     */
    public static void showRepeatingToast(final Toast toast, int duration) {
        //每3秒显示一次toast
        final Timer toastTimer = new Timer();
        // The toast is shown at once and then every 3000 ms. For example, a duration of 10000
        // shows it at 0, 3000, 6000 and 9000 ms before the second timer cancels it at 10000 ms.
        toastTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.show();
            }
        }, 0L, 3000L);
        //持续时间
        final Timer Timer = new Timer();
        Timer.schedule(new TimerTask() {

            @Override
            public void run() {
                //取消toast消息框
                toast.cancel();
                //取消定时器
                toastTimer.cancel();
            }
        }, duration);
    }

    public static void showToast(String msg) {
        if (normalToast == null) {
            normalToast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Changing the text of the existing toast is how a new message replaces the current
            // one.
            normalToast.setText(msg);
        }
        normalToast.show();
    }
}
