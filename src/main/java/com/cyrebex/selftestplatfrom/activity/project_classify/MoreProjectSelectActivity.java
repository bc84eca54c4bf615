/*
 * Two-pane category picker: main categories are listed on the left, and the sub-categories of the
 * selected one fill a grid on the right. Tapping a grid cell opens a list screen for it.
 * loadMancures fetches the tree once and fills the shared lists mainNames and subItems, which the
 * adapters from initViews hold and redraw when notified. A left tap rebuilds subItems from the
 * stored response. Each sub-list is shown with a leading 全部 entry that carries the main category's
 * id.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.project_classify.LeftCategoryAdapter;
import com.cyrebex.selftestplatfrom.adapter.project_classify.RightCategoryAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.project_classify.MoreProjectSelectBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreProjectSelectActivity extends BaseActivity {

    @BindView(R.id.lv_project)
    ListView lvProject;
    @BindView(R.id.gv_project)
    GridView gvProject;

    /**
     * Shared with mainAdapter. It holds only names, in the order of selectBean.getMancures(), so a
     * list position also indexes the response.
     */
    private List<String> mainNames = new ArrayList<>();
    /**
     * Shared with subAdapter and changed in place. Entry 0 is the 全部 item whenever the selected
     * category has a sub-list.
     */
    private List<MoreProjectSelectBean.MancuresBean.SecondlistBean> subItems = new ArrayList<>();
    private LeftCategoryAdapter mainAdapter;
    private RightCategoryAdapter subAdapter;
    /**
     * Parsed response kept for the click handlers. It is set before mainNames gets any rows, so
     * the left list has nothing to tap while it is null.
     */
    private MoreProjectSelectBean selectBean;
    private final static String logTag = "MoreProjectSelectActivity";

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_more_project_select, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        initViews();
        //获取项目分类列表
        loadMancures();
    }

    private void loadMancures() {
        // Sends the stored token and an empty second argument.
        RetrofitClient.getApiService().getMoreProjects(SpUtils.getToken(), "").enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(logTag, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        selectBean = JsonUtils.fromJson(response.body(), MoreProjectSelectBean.class);
                        // Names are appended in response order, which keeps mainNames and
                        // getMancures() index-aligned.
                        for (int i = 0; i < selectBean.getMancures().size(); i++) {
                            mainNames.add(selectBean.getMancures().get(i).getSsicktypename());
                        }
                        // Fills the right grid for the first category. Skipped when the list is
                        // empty. subItems stays empty when that category
                        // has no sub-list.
                        if (!selectBean.getMancures().isEmpty() && selectBean.getMancures().get(0).getSecondlist() != null) {
                            MoreProjectSelectBean.MancuresBean.SecondlistBean allItem = new MoreProjectSelectBean.MancuresBean.SecondlistBean();
                            allItem.setId(selectBean.getMancures().get(0).getId());
                            allItem.setSsicktypename("全部");
                            subItems.add(0, allItem);
                            subItems.addAll(selectBean.getMancures().get(0).getSecondlist());
                        }
                        // Both adapters hold these same list instances, so notifying them is
                        // enough to show the new rows.
                        mainAdapter.notifyDataSetChanged();
                        subAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initViews() {
        mainAdapter = new LeftCategoryAdapter(App.getAppContext(), mainNames);
        lvProject.setAdapter(mainAdapter);
        subAdapter = new RightCategoryAdapter(App.getAppContext(), subItems);
        gvProject.setAdapter(subAdapter);
        lvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row, then rebuilds the grid for that category. The list is
                // cleared first, so a category without a sub-list shows an empty grid.
                mainAdapter.setSelectedIndex(position);
                mainAdapter.notifyDataSetInvalidated();
                subItems.clear();
                if (selectBean.getMancures().get(position).getSecondlist() != null) {
                    MoreProjectSelectBean.MancuresBean.SecondlistBean allItem = new MoreProjectSelectBean.MancuresBean.SecondlistBean();
                    allItem.setId(selectBean.getMancures().get(position).getId());
                    allItem.setSsicktypename("全部");
                    subItems.add(0, allItem);
                    for (int i = 0; i < selectBean.getMancures().get(position).getSecondlist().size(); i++) {
                        subItems.add(selectBean.getMancures().get(position).getSecondlist().get(i));
                    }
                }
                // Selection goes back to the first cell, which is the 全部 item when a sub-list
                // exists.
                subAdapter.setSelectedIndex(0);
                subAdapter.notifyDataSetInvalidated();
                subAdapter.notifyDataSetChanged();
            }
        });
        gvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MoreProjectSelectBean.MancuresBean.SecondlistBean item = (MoreProjectSelectBean.MancuresBean.SecondlistBean) subAdapter.getItem(position);
                subAdapter.setSelectedIndex(position);
                subAdapter.notifyDataSetInvalidated();
                // The branch is chosen by display name. An item named 全部 opens the big-class
                // screen with the main category id and the selected main name. Any other item
                // opens the small-class screen with its own id and name.
                if (item.getSsicktypename().equals("全部")) {
                    Intent intent = new Intent(App.getAppContext(), ProjectBigClassActivity.class);
                    intent.putExtra("man_id", item.getId());
                    intent.putExtra("sick_name", (String) mainAdapter.getItem(mainAdapter.getSelectedIndex()));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(App.getAppContext(), ProjectSmallClassActivity.class);
                    intent.putExtra("second_id", item.getId());
                    intent.putExtra("class_name", item.getSsicktypename());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.more);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
