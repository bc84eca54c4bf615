/*
 * Offers a thin Log.d wrapper and a throwable logger that routes through log, whose body is empty,
 * so logThrowable writes nothing.
 */
package com.cyrebex.selftestplatfrom.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印临时类
 */
public class LogUtil {
    public static final String TAG = "devuser";

    /**
     * Debug line under the caller's tag.
     */
    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    //日志输出已关闭, 不做任何处理
    public static void log(String log) {
    }

    public static void logThrowable(Throwable t) {
        if (t != null) {
            log("-----------------------Start---------------------------");
            log("-------------------------------------------------------");
            log("-------------------------------------------------------");

            // A throwable with an empty or null message logs an empty line between the banners.
            if (TextUtils.isEmpty(t.getMessage())) {
                log("");
            } else {
                log(t.getMessage());
            }
            log("-------------------------------------------------------");
            log("-------------------------------------------------------");
            log("------------------------End-----------------------------");

        }
    }
}
