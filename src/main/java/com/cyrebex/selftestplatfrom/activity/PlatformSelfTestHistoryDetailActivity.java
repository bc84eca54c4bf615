/*
 * Shows one self-test record: initData copies the "test_result" and "test_date" intent extras into
 * two text views that ButterKnife binds in createContentView. The view must therefore be created
 * before initData runs, and a missing extra leaves its text view empty.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;

public class PlatformSelfTestHistoryDetailActivity extends BaseActivity {
	@BindView(R.id.tv_self_test_result)
	TextView tvSelfTestResult;
	@BindView(R.id.tv_self_test_time)
	TextView tvSelfTestTime;
	private String testResult;
	private String testDate;

	@Override
	public void initData() {
		testResult = getIntent().getStringExtra("test_result");
		testDate = getIntent().getStringExtra("test_date");
		tvSelfTestResult.setText(testResult);
		tvSelfTestTime.setText(testDate);
	}

	@Override
	public View createContentView() {
		// Inflated with the application context and no parent before the fields are bound from it.
		View view = View.inflate(App.getAppContext(), R.layout.activity_platform_self_test_history_detail, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public String getDefaultTitle() {
		return getString(R.string.self_test_record_detail);
	}

	@Override
	public boolean hasTitleBar() {
		return true;
	}
}
