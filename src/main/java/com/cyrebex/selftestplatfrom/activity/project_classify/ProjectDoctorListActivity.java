/*
 * Shows a paged, searchable list of doctors for the man_id passed in the launching intent, and
 * opens DoctorDetailActivity with the doctor's id when a row is tapped. The from_what extra picks
 * the request for every load: 0 uses getProjectDoctorList and any other value uses
 * getSickDoctorList. loadDoctors replaces the whole list with page 0, and it is used for the first
 * load, for pull-to-refresh and for search; loadMoreDoctors adds later pages and keeps the page
 * counter. Every request runs through Retrofit's enqueue, and the callbacks update the adapter and
 * the refresh layout.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.DoctorDetailActivity;
import com.cyrebex.selftestplatfrom.adapter.NewDoctorListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.DoctorListBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectDoctorListActivity extends BaseActivity {
    /**
     * Log tag passed to LogUtil.d when a response body is printed.
     */
    private final static String TAG = "DoctorListActivity";

    /**
     * These views are filled by ButterKnife.bind in createContentView and stay null until it runs.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Keeps the most recent page-0 response, and loadDoctors replaces it on each successful call.
     */
    private DoctorListBean doctorList;
    /**
     * Raw BaseQuickAdapter whose items are DoctorListBean.DoctorsBean, which the item click
     * handler casts back to.
     */
    private BaseQuickAdapter adapter;
    private InputMethodManager inputMethodManager;

    /**
     * Stays at 0 after a first-page load, so the first load-more asks for page 1; refresh, search
     * and an empty load-more page all set it back to 0.
     */
    private int pageIndex = 0;//加载更多医生的页码
    /**
     * Read once from the "man_id" extra and passed unchanged to every request, so it is null if
     * the extra is missing.
     */
    private String manId;

    /**
     * From the "from_what" extra, with -1 when it is absent; only 0 picks the project request, so
     * the default picks the sick request.
     */
    private int fromWhat;

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_project_doctor_list, null);
        // Binding runs on the inflated view before it is returned, and that is what fills the
        // @BindView fields the other methods rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return this.getString(R.string.more_doctor);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // Both extras are read before any request is made, because loadDoctors uses fromWhat to
        // pick its endpoint.
        fromWhat=getIntent().getIntExtra("from_what",-1);
        manId = getIntent().getStringExtra("man_id");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // initViews has to come before loadDoctors because it creates the adapter that the
        // response callback fills.
        initViews();
        initRefresh();
        // First load: empty keyword, page 0, and pageIndex left at 0.
        loadDoctors("", manId, 0);
    }

    /**
     * Replaces the adapter's whole list with one page of results; the keyword and page number go
     * through ParamEncoder and the token comes from SpUtils.
     */
    private void loadDoctors(String keyword, String man_id, int pagerIndex) {
        // The two branches differ only in the service method they call, and their callbacks are
        // the same.
        if(fromWhat==0){
            RetrofitClient.getApiService().getProjectDoctorList(SpUtils.getToken(),
                    ParamEncoder.encode(keyword), man_id, ParamEncoder.encode(String.valueOf(pagerIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // The list is updated only for an HTTP success whose JSON "status" is
                            // "0"; any other response is dropped without a message and the list
                            // stays as it was.
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    doctorList = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                                    // A response with no doctors array leaves the adapter
                                    // untouched, while an empty array clears it.
                                    if (null != doctorList.getDoctors()) {
                                        if (doctorList.getDoctors().size() != 0) {
                                            adapter.setNewData(doctorList.getDoctors());
                                        } else {
                                            // Clears the old rows first so the empty view takes
                                            // their place instead of appearing beside stale data.
                                            adapter.setNewData(null);
                                            EmptyViewHelper.showEmptyView(ProjectDoctorListActivity.this, recyclerDoctor, adapter);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A network failure only shows a toast, and the list keeps its current
                            // rows.
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }else{
            // The same handling as the branch above, using the sick-doctor request for any
            // fromWhat other than 0.
            RetrofitClient.getApiService().getSickDoctorList(SpUtils.getToken(),
                    ParamEncoder.encode(keyword), man_id, ParamEncoder.encode(String.valueOf(pagerIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    doctorList = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                                    if (null != doctorList.getDoctors()) {
                                        if (doctorList.getDoctors().size() != 0) {
                                            adapter.setNewData(doctorList.getDoctors());
                                        } else {
                                            adapter.setNewData(null);
                                            EmptyViewHelper.showEmptyView(ProjectDoctorListActivity.this, recyclerDoctor, adapter);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    private void initViews() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDoctors();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and returning false lets the
                // editor handle the action as usual afterwards.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDoctors();
                }
                return false;
            }
        });
        // The cursor is shown only while the soft keyboard is open, and the listener turns it on
        // and off with the keyboard.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(etSearch);
        keyboardVisibilityListener.setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDoctor.setLayoutManager(manager);
        // The adapter starts with no data, and the first response fills it through setNewData.
        adapter = new NewDoctorListAdapter(R.layout.item_new_doctor_list, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, so rows added by load-more
                // resolve to the correct doctor.
                DoctorListBean.DoctorsBean bean = (DoctorListBean.DoctorsBean) adapter.getData().get(position);
                Intent i = new Intent(App.getAppContext(), DoctorDetailActivity.class);
                i.putExtra("doctor_id", bean.getId());
                startActivity(i);
            }
        });
        recyclerDoctor.setAdapter(adapter);
    }

    private void initRefresh() {
        // Refresh reloads page 0 without a keyword and clears the search box, so the list and box
        // stay in step. It also resets pageIndex.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadDoctors("", manId, 0);
                etSearch.setText("");
                // The refresh indicator closes after 1000 ms whatever the request's result, since
                // loadDoctors does not report back when it finishes.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Takes the keyword from the search box at the moment of loading, so later pages
                // follow whatever text is in the box then.
                loadMoreDoctors(etSearch.getText().toString().trim());
            }
        });
    }

    /**
     * 加载更多
     *
     * @param keyword
     */
    private void loadMoreDoctors(String keyword) {
        // Advanced before the request and stepped back on failure, so a failed page is asked for
        // again on the next try.
        pageIndex++;
        // Example: after page 0, pageIndex becomes 1; if that call fails it drops back to 0, so
        // the next pull asks for page 1 again.
        if(fromWhat==0){
            RetrofitClient.getApiService().getProjectDoctorList(SpUtils.getToken(), ParamEncoder.encode(keyword), manId, ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    DoctorListBean docList = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                                    // A null doctors array is treated like an empty page.
                                    if (docList.getDoctors() != null && docList.getDoctors().size() != 0) {
                                        // addData appends the new page under the rows already
                                        // shown instead of replacing them.
                                        adapter.addData(docList.getDoctors());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        // An empty or missing page ends paging: the counter goes
                                        // back to 0 and the layout stops offering load-more until
                                        // searchDoctors calls setNoMoreData(false).
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // Returning here skips the rollback below, so the counter is
                                    // stepped back only for failed or rejected pages.
                                    return;
                                }
                            }
                            // Reached for an HTTP error or a status other than "0", and it undoes
                            // the increment just as onFailure does.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    });
        }else{
            // Matches the project branch above, using the sick-doctor request with the same
            // counter handling.
            RetrofitClient.getApiService().getSickDoctorList(SpUtils.getToken(), ParamEncoder.encode(keyword), manId, ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    DoctorListBean docList = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                                    if (docList.getDoctors() != null && docList.getDoctors().size() != 0) {
                                        adapter.addData(docList.getDoctors());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    return;
                                }
                            }
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    });
        }

    }

    /**
     * 搜索医生
     */
    public boolean searchDoctors() {
        // A blank or whitespace-only query shows a prompt and sends no request, and the list and
        // page counter stay as they are.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String keyword = etSearch.getText().toString().trim();
        // Clears the no-more-data state left by an earlier search's last page, so load-more works
        // again for the new keyword.
        refreshLayout.setNoMoreData(false);
        // A search always restarts at page 0, and pageIndex is reset with it.
        pageIndex = 0;
        // The new keyword's first page replaces the list, and later pages come from load-more
        // reading the same box.
        loadDoctors(keyword, manId, 0);
        //隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        // Returns true on both paths, and the click and editor listeners ignore the result.
        return true;
    }
}
