package com.cyrebex.selftestplatfrom.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.cyrebex.selftestplatfrom.adapter.GoodsAdapter;
import com.cyrebex.selftestplatfrom.bean.GoodsBean;

import java.util.List;

/** The goods of the store and of a goods list, in two staggered columns. */
public class WaterfallFlowView extends RecyclerView {

    private final GoodsAdapter adapter = new GoodsAdapter();

    public WaterfallFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling off, the list moves with the page around it instead of scrolling
        // on its own.
        setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(this);
    }

    /** showFreeMark false (the free zone itself) hides the free mark of free goods. */
    public void setData(List<GoodsBean> list, boolean showFreeMark) {
        if (!showFreeMark) {
            for (GoodsBean goods : list) {
                // The caller's beans are changed in place, so the flag stays false in that list
                // afterwards. A null list throws here.
                goods.isFreeZone = false;
            }
        }
        // setNewData replaces the whole list.
        adapter.setNewData(list);
    }

    public void setGoodsList(List<GoodsBean> list, boolean showFreeMark) {
        // Same as setData.
        setData(list, showFreeMark);
    }
}
