/*
 * Shows a project sign-up form under a title bar, with name and phone inputs, project and city
 * pickers and a submit action. Its views are bound when the content view is inflated. Clicks on
 * the project row, the city row and the submit text all reach one handler that branches on the
 * clicked view's id.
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

public class ProjectSignUpActivity extends BaseActivity {


    @BindView(R.id.tv_sign_up_tip)
    TextView tvSignUpTip;
    @BindView(R.id.tv_select_scale)
    TextView tvSelectScale;
    @BindView(R.id.ll_select_project)
    LinearLayout llSelectProject;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.tv_submit_application)
    TextView tvSubmitApplication;

    @Override
    public View createContentView() {
        // The layout is inflated with the application context and no parent, then bound before
        // being returned for display.
        View view = View.inflate(App.getAppContext(), R.layout.activity_project_sign_up, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.project_sign_up);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {

    }


    /**
     * The generated binding attaches this handler to all three ids; any other id matches no case
     * and does nothing.
     */
    @OnClick({R.id.ll_select_project, R.id.ll_select_city, R.id.tv_submit_application})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_project:
                //选择项目
                break;
            case R.id.ll_select_city:
                //选择城市
                break;
            case R.id.tv_submit_application:
                //提交申请
                break;
        }
    }
}
