/*
 * Fragment that shows a block of text in one TextView; setText stores the text and initData copies
 * it into the view once.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;

public class DeviceInfoScopeFragment extends BaseLazyFragment {

    @BindView(R.id.tv_device_info_scope)
    TextView tvDeviceInfoScope;
    /**
     * Read only in initData, so a value set afterwards stays off screen until initData runs again;
     * a null value shows as empty text.
     */
    private String text;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_info_scope;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onFragmentDestroy() {

    }

    @Override
    protected void initData() {
        tvDeviceInfoScope.setText(text);
    }

    public void setText(String text) {
        this.text = text;
    }
}
