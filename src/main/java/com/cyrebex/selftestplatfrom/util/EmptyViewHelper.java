package com.cyrebex.selftestplatfrom.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;

/**
 * Gives list adapters the shared "no data" view (layout empty_view), shown while a list is empty.
 * Margins are in dp.
 */
public class EmptyViewHelper {
    private EmptyViewHelper() {
    }

    /**
     * Inflated against the list's parent for its layout params, without attaching it.
     */
    public static void showEmptyView(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,
                (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
    }

    /**
     * The margins go on the empty view's inner layout, which is centred in the empty area.
     */
    public static void setEmptyViewMargins(BaseQuickAdapter adapter, int left, int top, int right, int bottom) {
        // Inflated without a parent, so the margins are set on the inner layout, not on the root.
        View emptyView = View.inflate(App.getAppContext(), R.layout.empty_view, null);
        // These are LinearLayout params, which fit only while ll_empty sits in a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setMargins(params, left, top, right, bottom);
        params.gravity = Gravity.CENTER;
        emptyView.findViewById(R.id.ll_empty).setLayoutParams(params);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Sets the margins of a view that already has margin layout params, such as an included
     * header.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The view must already have params that support margins; other params fail the cast.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        setMargins(params, left, top, right, bottom);
        view.setLayoutParams(params);
    }

    private static void setMargins(ViewGroup.MarginLayoutParams params, int left, int top, int right, int bottom) {
        // Arguments are in dp and converted here, e.g. 6 becomes 17 px at density 2.75.
        params.setMargins(DisplayUtils.dpToPx(left), DisplayUtils.dpToPx(top),
                DisplayUtils.dpToPx(right), DisplayUtils.dpToPx(bottom));
    }
}
