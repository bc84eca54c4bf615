/*
 * Shows the user's vouchers as stacked cards in a RecyclerView with pull-to-refresh and load-more.
 * Each loader parses a JSON string literal into MyVoucherListBean: loadVoucherList replaces the
 * rows, and loadMoreVouchers appends the same two entries. The stacking comes from an item
 * decoration that gives every row except the last a bottom offset of -150 dp, so each card
 * overlaps the next. Tapping a card swaps in a decoration that also leaves the tapped row
 * unoverlapped, and only one decoration, tracked in decoration, is kept at a time.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MyVoucherListAdapter;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MyVoucherListBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;

/**
 * 我的代表券
 */
public class MyVoucherActivity extends BaseActivity {
    private static final String TAG = "MyVoucherActivity";

    @BindView(R.id.recycler_my_voucher)
    RecyclerView recyclerMyVoucher;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /* 用户id */
    private String userId;
    /* 数据源 */
    private MyVoucherListBean voucherListBean;
    /* Recycler适配器 */
    private BaseQuickAdapter adapter;
    // The one decoration added last (support 25's RecyclerView cannot list its decorations).
    private RecyclerView.ItemDecoration decoration;

    /**
     * Counts load-more calls since the last reset; reaching 5, or getting an empty result, resets
     * it to 0.
     */
    private int pageIndex = 0;

    @Override
    public void initData() {
        userId = SpUtils.getUserId();

        // setupRecycler must run first, since loadVoucherList writes into the adapter it creates.
        setupRecycler();
        loadVoucherList(0);
        setupRefresh();
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloading replaces all appended rows with the initial two; the header closes
                // after a fixed 1000 ms.
                loadVoucherList(0);
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreVouchers();
            }
        });
    }

    private void loadMoreVouchers() {
        // Counting first means the check below sees this call's own number, so the fifth load-more
        // after a reset has pageIndex 5.
        pageIndex++;

        String voucherListStr = "{\"status\":\"0\"," +
                "\"projectBuyList\":[{\"id\":\"88665513a8a16cbb07b175d92a113126\"," +
                "\"sprojectmorstarttime\":\"8:30\"," +
                "\"sprojectmorendtime\":\"10:50\"," +
                "\"sprojectaftstarttime\":\"13:15\"," +
                "\"sprojectaftendtime\":\"17:10\"," +
                "\"sprojectstatus\":\"1\"," +
                "\"flastprice\":\"0.00\"," +
                "\"sprojectno\":\"879\"," +
                "\"shospitalname\":\"测试医院\"," +
                "\"sprojectname\":\"测试项目\"," +
                "\"fprice\":\"190.00\"," +
                "\"bsatdate\":\"0\"," +
                "\"bsundate\":\"1\"," +
                "\"dbuytime\":\"2019-09-02\"," +
                "\"sdelete\":\"abc\",\"isfold\":true}," +
                "{\"id\":\"88665513a8a16cbb07b175d92a119844\"," +
                "\"sprojectmorstarttime\":\"7:35\"," +
                "\"sprojectmorendtime\":\"12:50\"," +
                "\"sprojectaftstarttime\":\"13:25\"," +
                "\"sprojectaftendtime\":\"16:45\"," +
                "\"sprojectstatus\":\"2\"," +
                "\"flastprice\":\"0.00\"," +
                "\"sprojectno\":\"654\"," +
                "\"shospitalname\":\"abc\"," +
                "\"sprojectname\":\"abc\"," +
                "\"fprice\":\"100.00\"," +
                "\"bsatdate\":\"1\"," +
                "\"bsundate\":\"0\"," +
                "\"dbuytime\":\"2019-09-02\"," +
                "\"sdelete\":\"abc\",\"isfold\":true}]}";
        // Both loaders parse the same literal, so each call here yields two entries.
        MyVoucherListBean bean = JsonUtils.fromJson(voucherListStr, MyVoucherListBean.class);
        if (bean.getProjectBuyList().size() != 0) {
            // Drops the current decoration, including a tapped-card one, so the one added below is
            // the only one live.
            recyclerMyVoucher.removeItemDecoration(decoration);
            adapter.addData(bean.getProjectBuyList());

            // The new decoration exempts only the last row, so after a load-more every earlier
            // card, even a tapped one, overlaps again.
            recyclerMyVoucher.addItemDecoration(decoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Example: with 4 rows, positions 0 to 2 get -150 dp and tuck under the next
                    // card, and position 3 gets 0.
                    if (!(parent.getChildPosition(view) == adapter.getData().size() - 1)) {
                        outRect.bottom = -DisplayUtils.dpToPx(150f);
                    } else {
                        outRect.bottom = DisplayUtils.dpToPx(0);
                    }
                }
            });
            refreshLayout.finishLoadMore(500);
            // Worked through from 0: five load-mores add 2 rows each, so after 10 extra rows the
            // fifth call resets the counter and shows the no-more-data footer.
            if (pageIndex == 5) {
                pageIndex = 0;
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty result ends paging and restarts the count.
            pageIndex = 0;
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Replaces the adapter rows with the entries parsed from the literal below and keeps the
     * parsed bean in voucherListBean; an empty list leaves the current rows as they are.
     */
    private void loadVoucherList(int pageIndex) {
        String voucherListStr = "{\"status\":\"0\"," +
                "\"projectBuyList\":[{\"id\":\"88665513a8a16cbb07b175d92a113126\"," +
                "\"sprojectmorstarttime\":\"8:30\"," +
                "\"sprojectmorendtime\":\"10:50\"," +
                "\"sprojectaftstarttime\":\"13:15\"," +
                "\"sprojectaftendtime\":\"17:10\"," +
                "\"sprojectstatus\":\"1\"," +
                "\"flastprice\":\"0.00\"," +
                "\"sprojectno\":\"879\"," +
                "\"shospitalname\":\"测试医院\"," +
                "\"sprojectname\":\"测试项目\"," +
                "\"fprice\":\"190.00\"," +
                "\"bsatdate\":\"0\"," +
                "\"bsundate\":\"1\"," +
                "\"dbuytime\":\"2019-09-02\"," +
                "\"sdelete\":\"abc\",\"isfold\":true}," +
                "{\"id\":\"88665513a8a16cbb07b175d92a119844\"," +
                "\"sprojectmorstarttime\":\"7:35\"," +
                "\"sprojectmorendtime\":\"12:50\"," +
                "\"sprojectaftstarttime\":\"13:25\"," +
                "\"sprojectaftendtime\":\"16:45\"," +
                "\"sprojectstatus\":\"2\"," +
                "\"flastprice\":\"0.00\"," +
                "\"sprojectno\":\"654\"," +
                "\"shospitalname\":\"abc\"," +
                "\"sprojectname\":\"abc\"," +
                "\"fprice\":\"100.00\"," +
                "\"bsatdate\":\"1\"," +
                "\"bsundate\":\"0\"," +
                "\"dbuytime\":\"2019-09-02\"," +
                "\"sdelete\":\"abc\",\"isfold\":true}]}";
        voucherListBean = JsonUtils.fromJson(voucherListStr, MyVoucherListBean.class);
        if (voucherListBean.getProjectBuyList().size() != 0) {
            adapter.setNewData(voucherListBean.getProjectBuyList());
        }
    }

    private void setupRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyVoucher.setLayoutManager(llm);

        // Null initial data gives an empty list until loadVoucherList fills it.
        adapter = new MyVoucherListAdapter(R.layout.item_my_voucher_list, null);
        adapter.openLoadAnimation();
        // A tap changes only the layout, not the data: it swaps the single decoration for one that
        // also exempts the tapped row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter ad, View v, final int position) {
                // 去掉原有分割线
                recyclerMyVoucher.removeItemDecoration(decoration);
                // 让选中的体检券除外，其他正常
                recyclerMyVoucher.addItemDecoration(decoration = new RecyclerView.ItemDecoration() {
                    // position is captured when the card is tapped, so that row and the last row
                    // get 0 dp while every other row keeps -150 dp; tapping row 1 of 4 leaves rows
                    // 1 and 3 unoverlapped.
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        if (!(parent.getChildPosition(view) == position || parent.getChildPosition(view) == adapter.getData().size() - 1)) {
                            outRect.bottom = -DisplayUtils.dpToPx(150f);
                        } else {
                            outRect.bottom = DisplayUtils.dpToPx(0);
                        }
                    }
                });
            }
        });

        recyclerMyVoucher.setAdapter(adapter);

        // Initial stacking: only the last row is unoverlapped until a card is tapped or more rows
        // load.
        recyclerMyVoucher.addItemDecoration(decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (!(parent.getChildPosition(view) == adapter.getData().size() - 1)) {
                    outRect.bottom = -DisplayUtils.dpToPx(150f);
                } else {
                    outRect.bottom = DisplayUtils.dpToPx(0);
                }
            }
        });
    }

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_my_voucher, null);
        // initData uses both bound views, so it relies on this bind having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_voucher);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
