/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView.Adapter over a
 * data list that inflates one row layout (or, with a MultiTypeDelegate, one layout per row type)
 * and binds each row through convert(); it reports item clicks and child clicks, and shows header
 * views above the rows, footer views below them and an empty view while the list is empty.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = -0x111;
    private static final int FOOTER_VIEW = -0x333;
    private static final int EMPTY_VIEW = -0x555;
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;
    private boolean loadAnimation;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one row to its item. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Each addData and remove here redraws every row, whereas the library notifies only the rows
     * inserted or removed, so no insert or remove animation plays.
     */
    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /** Rows fade in the first time they are shown. */
    public void openLoadAnimation() {
        loadAnimation = true;
    }

    /** Sets this adapter on the RecyclerView. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Only sets the adapter, whereas the library also keeps the RecyclerView for its own
        // lookups and throws on a second bind.
        recyclerView.setAdapter(this);
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void addHeaderView(View header) {
        addHeaderView(header, -1);
    }

    /** Adds a header at the index among the headers (-1: last); the headers stand above the rows. */
    public void addHeaderView(View header, int index) {
        boolean added = headerLayout == null;
        if (added) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int count = headerLayout.getChildCount();
        headerLayout.addView(header, index < 0 || index > count ? count : index);
        if (added) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        boolean added = footerLayout == null;
        if (added) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        if (added) {
            notifyDataSetChanged();
        }
    }

    /** The view shown in place of the rows while the data list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyLayout;
    }

    /** Whether the headers stay shown above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    /** The view with the id in the row of the data position, or null while that row isn't laid out. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + headerCount());
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    int headerCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int footerCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showsEmpty() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return (headerAndEmpty ? headerCount() : 0) + 1;
        }
        return headerCount() + mData.size() + footerCount();
    }

    /**
     * In a GridLayoutManager the header, footer and empty rows here take one cell like any other
     * row, whereas the library makes them span the full width.
     */
    @Override
    public int getItemViewType(int position) {
        int headers = headerCount();
        if (showsEmpty()) {
            return headerAndEmpty && position < headers ? HEADER_VIEW : EMPTY_VIEW;
        }
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index >= mData.size()) {
            return FOOTER_VIEW;
        }
        return multiTypeDelegate == null ? 0 : multiTypeDelegate.getDefItemViewType(mData, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Every holder here is a plain BaseViewHolder cast to K, whereas the library creates an
        // instance of the adapter's own holder class K when it is a subclass.
        K holder;
        if (viewType == HEADER_VIEW) {
            holder = (K) new BaseViewHolder(headerLayout);
        } else if (viewType == FOOTER_VIEW) {
            holder = (K) new BaseViewHolder(footerLayout);
        } else if (viewType == EMPTY_VIEW) {
            holder = (K) new BaseViewHolder(emptyLayout);
        } else {
            int layout = multiTypeDelegate == null ? layoutResId : multiTypeDelegate.getLayoutId(viewType);
            holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
            final K row = holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = row.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - headerCount());
                    }
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position - headerCount()));
        if (loadAnimation && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            holder.itemView.startAnimation(fadeIn);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
