/*
 * Shows the user's self-diagnosis records in one list without paging and opens a detail screen
 * when a row is tapped. initData reads the stored user ID, sets up the adapter and then fetches
 * the list once; there is no refresh or load-more. The item's sicktypesort picks the destination:
 * "1" opens SelfTestRecordActivity, and any other value opens MyTreatResultActivity.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.my_function.MyTreatResultActivity;
import com.cyrebex.selftestplatfrom.adapter.MySelfTestAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MySickTestListBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的自测列表
 */
public class MyNewSelfTestActivity extends BaseActivity{

    private static final String TAG = "MyNewSelfTestActivity";
    @BindView(R.id.recycler_my_self_test)
    RecyclerView recyclerMySelfTest;
    private MySelfTestAdapter adapter;
    private String userId;
    /**
     * Holds the latest parsed response; row taps read from the adapter's data, not from this
     * field.
     */
    private MySickTestListBean testListBean;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "我的自诊";
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_new_self_test,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        userId = SpUtils.getUserId();
        // The adapter must be built before the request, because the callback fills it.
        initRecycler();
        loadSelfTestList();
    }

    private void loadSelfTestList() {
        // Sends only the user ID, with no page parameter, so the whole list comes back in one
        // response.
        RetrofitClient.getApiService().getMySickTestList(userId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    LogUtil.d(TAG,response.body());
                    String status = JsonUtils.getStringFromJson(response.body(),"status");
                    // The list is touched only when the HTTP call succeeds and the JSON status is
                    // "0"; any other status leaves it as it was.
                    if("0".equals(status)){
                        testListBean = JsonUtils.fromJson(response.body(),MySickTestListBean.class);
                        // A null list keeps the current rows, while an empty list clears them and
                        // shows the empty placeholder.
                        if(testListBean.getSickTestList()!=null){
                            if(testListBean.getSickTestList().size()!=0){
                                adapter.setNewData(testListBean.getSickTestList());
                            }
                            else {
                                adapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(MyNewSelfTestActivity.this,recyclerMySelfTest,adapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
               // On network failure the user sees a toast, and the list stays as it was.
               ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    private void initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMySelfTest.setLayoutManager(manager);
        adapter = new MySelfTestAdapter(R.layout.item_my_self_care,null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last passed
                // to setNewData.
                MySickTestListBean.SickTestListBean bean= (MySickTestListBean.SickTestListBean) adapter.getData().get(position);
                // Only the exact string "1" leads to the record screen; an item whose sicktypesort
                // is "2" opens MyTreatResultActivity instead.
                if(bean.getSicktypesort().equals("1")){
                    Intent intent=new Intent(App.getAppContext(), SelfTestRecordActivity.class);
                    // The record screen gets the item's silltestid under the "test_id" key.
                    intent.putExtra("test_id",bean.getSilltestid());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(App.getAppContext(), MyTreatResultActivity.class);
                    intent.putExtra("test_name",bean.getSsicktitle());
                    // The result screen gets the item's own id under "sicktypeid" and its title
                    // under "test_name", not the silltestid used by the other branch.
                    intent.putExtra("sicktypeid",bean.getId());
                    startActivity(intent);
                }
            }
        });
        recyclerMySelfTest.setAdapter(adapter);
    }
}
