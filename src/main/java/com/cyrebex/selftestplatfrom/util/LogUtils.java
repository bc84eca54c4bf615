package com.cyrebex.selftestplatfrom.util;

import android.text.TextUtils;

/**
 * 日志打印临时类
 */
public class LogUtils {
    /**
     * log discards everything, so nothing tagged with this is ever output.
     */
    public static final String TAG = "devuser";

    //日志输出已关闭, 不做任何处理
    public static void log(String log) {
    }

    /**
     * A null throwable is ignored. Because log does nothing, this call has no visible effect.
     */
    public static void logThrowable(Throwable t) {
        if (t != null) {
            log("-----------------------Start---------------------------");
            log("-------------------------------------------------------");
            log("-------------------------------------------------------");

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
