/*
 * Shows one of two ready-made hospital news lists in a vertical RecyclerView and opens the tapped
 * item in RichTextWebActivity. The host must set newsType and the matching list through the
 * setters before initData runs, because initData builds the adapter from whichever list newsType
 * picks: 0 selects the first list and any other value the second. The click handler reads the id
 * from that same list by position, so the list handed in is both what the adapter shows and what
 * taps look up. No request is made here.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.HospitalNewsOneAdapter;
import com.cyrebex.selftestplatfrom.adapter.HospitalNewsTwoAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;

import java.util.List;

public class HospitalNewsFragment extends BaseLazyFragment {

    @BindView(R.id.recycler_hospital_news)
    RecyclerView recyclerHospitalNews;

    /**
     * Holds either adapter type, kept as the raw base type so both list kinds fit.
     */
    private BaseQuickAdapter adapter;

    private List<AllHospitalDetailBean.OnenavBean> oneNavList;
    private List<AllHospitalDetailBean.TwonavBean> twoNavList;

    private int newsType;

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHospitalNews.setLayoutManager(manager);
        // Stops the list from taking part in nested scrolling with a scrolling parent.
        recyclerHospitalNews.setNestedScrollingEnabled(false);
        if (newsType == 0){
            adapter = new HospitalNewsOneAdapter(R.layout.item_hospital_news,oneNavList);
        } else {
            adapter = new HospitalNewsTwoAdapter(R.layout.item_hospital_news,twoNavList);
        }
        EmptyViewHelper.showEmptyView(getHostActivity(),recyclerHospitalNews,adapter);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                if (newsType == 0){
                    // Position maps straight onto the list passed to the adapter, so replacing the
                    // field after initData would make taps read from a different list than the one
                    // shown.
                    intent.putExtra("hosNews_id",oneNavList.get(position).getId());
                } else {
                    intent.putExtra("hosNews_id",twoNavList.get(position).getId());
                }
                // The value 2 goes along with the news id; MoreHosNewsFragment sends the same
                // pair.
                intent.putExtra("in_type",2);
                startActivity(intent);
            }
        });
        recyclerHospitalNews.setAdapter(adapter);
    }

    public void setOneNavList(List<AllHospitalDetailBean.OnenavBean> oneNavList) {
        this.oneNavList = oneNavList;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setTwoNavList(List<AllHospitalDetailBean.TwonavBean> twoNavList) {
        this.twoNavList = twoNavList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hospital_news;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onHide() {

    }
}
