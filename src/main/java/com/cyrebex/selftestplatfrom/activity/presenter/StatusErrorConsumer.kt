/*
 * Toasts the status code with the fixed fallback text for any non-zero response status and does
 * nothing on status 0; errorMsg is never shown.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

internal val StatusErrorConsumer =
        Consumer<BaseNetworkBean<Any>> {
            if (it.status != 0) {
                ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
            }
        }
