/*
 * Shows the consultation list for the user id kept in SpUtils, with pull-to-refresh, paged
 * load-more, keyword search and an edit mode for deleting checked rows or, after a confirmation
 * dialog, sending a delete with the isEmpty flag "1". initData must run first: it creates the
 * selection list and wires the listeners, adapter, first page, refresh handlers and dialog. Every
 * list request goes through getConsultList with the user id, encoded page number and condition. A
 * status "0" reply replaces the adapter data for page 0 or appends it for load-more. The two load
 * paths share pageIndex. selectedProblemIds mirrors the adapter's checked rows; onItemChecked
 * fills it, and deletes, refreshes and event code 6 clear it.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.hot_ask.AskDetailActivity;
import com.cyrebex.selftestplatfrom.adapter.my_function.MyNewConsultListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.my_function.MyConsultListBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 我的咨询列表
 */
public class MyNewConsultActivity extends BaseActivity implements MyNewConsultListAdapter.OnItemCheckListener {

    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_my_consultation)
    RecyclerView recyclerMyConsultation;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private static final String TAG = "MyNewConsultActivity";
    /**
     * Read once in initData and sent with every list and delete request.
     */
    private String userId;
    private MyNewConsultListAdapter consultListAdapter;
    /**
     * Holds only the latest page-0 response; load-more pages are parsed into a local bean and
     * never stored here.
     */
    private MyConsultListBean consultListBean;
    private InputMethodManager inputMethodManager;
    /**
     * Page last requested: loadConsultList sets it to the page it asks for, and loadMoreConsults
     * advances it and rolls it back.
     */
    private int pageIndex = 0;
    private CommonDialog confirmDialog;
    /**
     * Ids of rows checked in edit mode, in check order; add does not check for an existing id, so
     * an id reported twice is stored twice.
     */
    private List<String> selectedProblemIds;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(CodedPayload payload) {
        // Only code 6 is handled. It repeats the refresh reset but leaves the search box text and
        // the footer's no-more-data state as they are, then reloads page 0 with an empty
        // condition.
        if (payload == null) return;

        int type = payload.getCode();

        switch (type) {
            case 6: // 事件码 6：重置选择并刷新列表
                selectedProblemIds.clear();
                consultListAdapter.setSelectedCount(0);
                tvDelete.setText("删除(0)");
                setDeleteButtonState(false);
                loadConsultList("", 0);  //咨询列表
                break;
        }
    }

    @Override
    public View createContentView() {
        // Inflated with the application context and no parent, then bound with ButterKnife so the
        // @BindView fields and the @OnClick handler are set on this activity.
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_new_consult, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Created first because the refresh, event and check callbacks all call clear, add or
        // remove on it.
        selectedProblemIds = new ArrayList<>();
        userId = SpUtils.getUserId();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initListeners();
        // The adapter must exist before any list response arrives, since the callback calls
        // setNewData on consultListAdapter.
        initRecyclerView();
        loadConsultList("", 0);  //咨询列表
        initRefreshLayout();
        initConfirmDialog();
    }

    private void loadConsultList(String condition, int pageNum) {
        // Set before the request and not restored on failure, so a failed page-0 load still leaves
        // pageIndex at 0.
        pageIndex = pageNum;
        // Page number and condition go through ParamEncoder.encode; the user id is sent as is.
        // Callers pass an empty condition for the plain list and the trimmed search text for a
        // search.
        RetrofitClient.getApiService().getConsultList(userId, ParamEncoder.encode(String.valueOf(pageNum)), ParamEncoder.encode(condition))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            // Only status "0" changes the list; any other status or an
                            // unsuccessful HTTP response is dropped with no message.
                            if ("0".equals(status)) {
                                consultListBean = JsonUtils.fromJson(response.body(), MyConsultListBean.class);
                                // setNewData replaces the whole list, so a search or reload
                                // discards every row that load-more appended.
                                consultListAdapter.setNewData(consultListBean.getSickProblemList());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    private void initListeners() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false lets the editor carry on with its default handling; actions
                // other than search do nothing here.
                return false;
            }
        });

        // The cursor is shown only while the soft keyboard is reported as shown.
        new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int item) {
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });
    }

    private void initConfirmDialog() {
        // Built once and reused for every tap on tv_empty; touching outside does not close it.
        confirmDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_onekey_empty)
                .addViewOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                })
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends an empty id string with isEmpty "1", unlike the delete button,
                        // which sends joined ids with "0". The dialog is dismissed right after
                        // enqueuing, before the reply arrives.
                        deleteConsults("", "1");
                        confirmDialog.dismiss();
                    }
                })
                .build();
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyConsultation.setLayoutManager(linearLayoutManager);
        //设置适配器
        consultListAdapter = new MyNewConsultListAdapter(R.layout.item_my_new_consult, null, this);
        consultListAdapter.openLoadAnimation();
        consultListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, so the position also matches rows added by
                // load-more.
                MyConsultListBean.SickProblemListBean singleBean = (MyConsultListBean.SickProblemListBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), AskDetailActivity.class);
                intent.putExtra("isFromMyPage", true);
                // AskDetailActivity receives the row id under problem_id and isFromMyPage set to
                // true.
                intent.putExtra("problem_id", singleBean.getId());
                startActivity(intent);
            }
        });
        // bindToRecyclerView attaches the adapter to the RecyclerView; setAdapter then sets the
        // same adapter again.
        consultListAdapter.bindToRecyclerView(recyclerMyConsultation);
        recyclerMyConsultation.setAdapter(consultListAdapter);
    }

    private void initRefreshLayout() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The id list, the adapter's count and the button label are reset together so they
                // stay in step.
                selectedProblemIds.clear();
                consultListAdapter.setSelectedCount(0);
                tvDelete.setText("删除(0)");
                setDeleteButtonState(false);
                // A refresh always reloads page 0 with no filter and clears the search box.
                // Loading page 0 also resets pageIndex to 0.
                loadConsultList("", 0);
                etSearch.setText("");
                // The header closes after 1000 ms whether or not the reload has returned.
                refreshlayout.finishRefresh(1000);

            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the trimmed search box text at the moment load-more fires, so text typed
                // since the last search filters the next page.
                loadMoreConsults(etSearch.getText().toString().trim());
            }
        });

    }

    private void loadMoreConsults(String condition) {
        // The page is advanced before the request and is rolled back on failure, so a failed
        // load-more retries that page on the next try.
        pageIndex++;
        RetrofitClient.getApiService().getConsultList(userId, ParamEncoder.encode(String.valueOf(pageIndex)), ParamEncoder.encode(condition))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                MyConsultListBean myConsultListBean = JsonUtils.fromJson(response.body(), MyConsultListBean.class);
                                // An empty page ends paging: pageIndex returns to 0 and the footer
                                // switches to no-more-data, which search turns off again. Example:
                                // pages 0 and 1 loaded, load-more asks for page 2, gets an empty
                                // list, pageIndex becomes 0.
                                if (myConsultListBean.getSickProblemList().size() != 0) {
                                    consultListAdapter.addData(myConsultListBean.getSickProblemList());
                                    refreshLayout.finishLoadMore(500);
                                } else {
                                    pageIndex = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // The return skips the rollback below, so only the failure paths
                                // reach it.
                                return;
                            }
                        }
                        // Reached for a non-"0" status or an unsuccessful response. Example:
                        // pageIndex 2 becomes 3 for the request, the reply fails, and it returns
                        // to 2. finishLoadMore(false) reports the load as failed.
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

    /**
     * 搜索
     */
    public boolean search() {
        //判断输入内容是否为空
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // Blank input shows a prompt and requests nothing; both paths return true.
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String searchCondition = etSearch.getText().toString().trim();

        // Clears any earlier no-more-data state so load-more works again for the new results.
        refreshLayout.setNoMoreData(false);
        // Restarts at page 0 with the trimmed text, replacing the current rows.
        loadConsultList(searchCondition, 0);
        /*隐藏键盘*/
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    public void setDeleteButtonState(boolean isState) {
        // true gives text_light_black_5 text on app_bg, and false gives white text on text_orange.
        // Only the colors change; whether a tap sends anything is decided in onViewClicked.
        if (isState) {
            tvDelete.setTextColor(ContextCompat.getColor(this, R.color.text_light_black_5));
            tvDelete.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg));
        } else {
            tvDelete.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvDelete.setBackgroundColor(ContextCompat.getColor(this, R.color.text_orange));
        }
    }

    //回调处理
    @Override
    public void onItemChecked(int num, String problemId, boolean isAdd) {
        // The label takes the adapter's count directly, while the id list below is kept here, so
        // the two agree only if the adapter reports every change.
        tvDelete.setText("删除(" + num + ")");
        if (isAdd) {
            selectedProblemIds.add(problemId);
        } else if (selectedProblemIds.size() != 0) {
            // remove(Object) drops the first matching id; an id not in the list leaves it
            // unchanged.
            selectedProblemIds.remove(problemId);
        }

        if (!tvDelete.getText().toString().isEmpty()) {
            // A count of zero or less passes true, and a positive count passes false.
            setDeleteButtonState(num <= 0);
        }
    }

    @OnClick({R.id.tv_edit, R.id.tv_empty, R.id.tv_delete, R.id.ll_go_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // The mode is read from the button label: "编辑" enters edit mode, and any other
                // text leaves it.
                if (tvEdit.getText().toString().equals("编辑")) {
                    //进入编辑模式
                    llBottom.setVisibility(View.VISIBLE);
                    tvEdit.setText("取消");
                    tvEdit.setTextColor(ContextCompat.getColor(this, R.color.text_grey_gold));
                    consultListAdapter.setEditMode(true);
                    // notifyDataSetChanged rebinds every row so the adapter's new edit mode takes
                    // effect. Leaving edit mode keeps selectedProblemIds as it is.
                    consultListAdapter.notifyDataSetChanged();
                } else {
                    //恢复
                    llBottom.setVisibility(View.GONE);
                    tvEdit.setText("编辑");
                    tvEdit.setTextColor(ContextCompat.getColor(this, R.color.text_light_black_4));
                    consultListAdapter.setEditMode(false);
                    consultListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_empty:
                // Only opens the dialog; its confirm button sends the request.
                confirmDialog.show();
                break;
            case R.id.tv_delete:
                // Nothing is sent unless both the id list and the label show a selection.
                if (selectedProblemIds.size() == 0) return;
                if (tvDelete.getText().toString().equals("删除(0)")) return;
                StringBuffer sb = new StringBuffer();
                for (String problemId : selectedProblemIds) {
                    sb.append(problemId);
                    sb.append(",");
                }
                // Drops the trailing comma; the list is non-empty here, so there is always one to
                // cut. Example: ids 12 and 15 give "12,15," and then "12,15".
                String problemIds = sb.toString().substring(0, sb.toString().length() - 1);
                // Joined ids are sent with the flag "0"; the selection is reset only after a
                // status "0" reply.
                deleteConsults(problemIds, "0");
                break;
            case R.id.ll_go_back:
                finish();
                break;
        }
    }

    //删除咨询
    private void deleteConsults(String problemId, String isEmpty) {
        // Only isEmpty goes through ParamEncoder; the id string is sent unencoded.
        RetrofitClient.getApiService().deleteConsult(userId, problemId, ParamEncoder.encode(isEmpty))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                            if ("0".equals(status)) {
                                ToastUtils.showToast("删除成功");
                                // On success the list reloads page 0 with an empty condition, even
                                // if a search was active, and the selection is reset.
                                loadConsultList("", 0);
                                selectedProblemIds.clear();
                                consultListAdapter.setSelectedCount(0);
                                tvDelete.setText("删除(0)");
                                setDeleteButtonState(false);
                            } else {
                                // Other statuses show the server's errorMsg; an unsuccessful HTTP
                                // response shows nothing.
                                ToastUtils.showToast(errorMsg);
                            }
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
        // Returns false; the layout carries its own top bar in ll_top_title.
        return false;
    }
}
