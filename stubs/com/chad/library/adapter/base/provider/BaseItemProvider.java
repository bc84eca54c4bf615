/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseItemProvider: one row type of a
 * MultipleItemRvAdapter, with its view type, its layout and how it binds a row.
 */
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
