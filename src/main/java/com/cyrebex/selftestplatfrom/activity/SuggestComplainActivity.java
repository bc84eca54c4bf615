/*
 * Suggestion and complaint screen. It inflates its layout, binds the tip text, the type label, the
 * type-selector row, the input box and the submit button, and takes its title from a string
 * resource. Clicks on the selector row and on the submit button both go to onViewClicked, which
 * branches on the clicked view's id.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;

/**
 * 描述：投诉建议
 */
public class SuggestComplainActivity extends BaseActivity {

    @BindView(R.id.tv_suggestion_tip)
    TextView tvSuggestionTip;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void initData() {

    }

    @Override
    public View createContentView() {
        // ButterKnife.bind fills the five @BindView fields and attaches the @OnClick handler to
        // the views of this inflated layout.
        View view = View.inflate(App.getAppContext(), R.layout.activity_suggest_complain, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.suggest_complain);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * One handler serves both ids. The switch on getId tells the selector row apart from the
     * submit button.
     */
    @OnClick({R.id.ll_select_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_type:
                break;
            case R.id.tv_submit:
                break;
        }
    }
}
