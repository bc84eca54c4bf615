package com.cyrebex.selftestplatfrom.rx;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.network.BaseView;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * The error half of a presenter's subscribe: a failed request ends the view's loading state and
 * tells the user that the network could not be reached.
 */
public class ActivityErrorObserver implements Consumer<Throwable> {

    private final BaseView view;

    public ActivityErrorObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void accept(Throwable throwable) {
        LogUtil.logThrowable(throwable);
        // A null view is allowed, and the error is then only logged and shown.
        if (view != null) {
            view.hideLoading();
        }
        // Every error gives the same network message, whatever its cause.
        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
    }
}
