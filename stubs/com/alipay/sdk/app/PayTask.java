/*
 * Plain stand-in for Alipay's PayTask: there is no payment service here, so payV2 takes no payment
 * and always answers not paid: resultStatus "4000" (payment failed), an empty result and a memo
 * saying why. Nothing in the app can make it answer paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * This returns at once. Alipay's payV2 blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }
}
