/*
 * Base for list adapters built on BaseQuickAdapter. It passes the three constructor forms straight
 * through and adds a paging helper that either replaces the bound list or extends it.
 */
package com.melnetro.worldtalk.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseListAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public int getDataSize() {
        return getData().size();
    }

    // Replaces the data on refresh, otherwise appends it
    public void setItems(@Nullable List<T> newData, boolean isRefresh) {
        // An append with null data is skipped, while a refresh passes null on to setNewData.
        if (isRefresh) {
            super.setNewData(newData);
        } else if (newData != null) {
            super.addData(newData);
        }
    }
}
