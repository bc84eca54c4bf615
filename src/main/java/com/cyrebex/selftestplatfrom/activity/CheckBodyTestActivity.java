/*
 * Shows the current user's check and examination items as a grid of project names. initData
 * requests getSickProjectList with the stored user id and an empty second argument. On a "0"
 * status it pulls each project's name into a list and installs a new BodyTestProjectGridAdapter.
 * Nothing is shown until that reply arrives.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.view.View;
import android.widget.GridView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.BodyTestProjectGridAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.InputDataListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 检查与体检: the check and examination items (sick/getSickPutinProList) in a numbered grid.
 */
public class CheckBodyTestActivity extends BaseActivity {

    /**
     * Found in createContentView. It has no adapter until a successful reply, so it stays empty on
     * any failure.
     */
    private GridView gvBodyTestProject;

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_check_body_test, null);
        gvBodyTestProject = (GridView) view.findViewById(R.id.gv_body_test_project);
        return view;
    }

    @Override
    public void initData() {
        // The empty string is passed as-is for the second parameter.
        RetrofitClient.getApiService().getSickProjectList(SpUtils.getUserId(), "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && "0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                    // Only the names are kept, in reply order. An empty project list yields an
                    // empty grid.
                    List<String> names = new ArrayList<>();
                    for (InputDataListBean.SickProjectListBean project : JsonUtils.fromJson(response.body(), InputDataListBean.class).getSickProjectList()) {
                        names.add(project.getSprojectname());
                    }
                    // Each successful reply builds a fresh adapter rather than updating an
                    // existing one.
                    gvBodyTestProject.setAdapter(new BodyTestProjectGridAdapter(CheckBodyTestActivity.this, R.layout.item_body_test_project, names));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "检查与体检";
    }
}
