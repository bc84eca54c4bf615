/*
 * Stand-in for BaseRecyclerViewAdapterHelper's ProviderDelegate: the item providers of a
 * MultipleItemRvAdapter, by their view type.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return providers;
    }
}
