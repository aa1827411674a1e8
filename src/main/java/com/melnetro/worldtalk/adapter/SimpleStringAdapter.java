/*
 * Wraps BaseQuickAdapter for string lists. Its convert fills nothing, so rows show only what their
 * layout contains.
 */
package com.melnetro.worldtalk.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SimpleStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SimpleStringAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<String> data) {
        super(layoutResId, data);
    }

    public SimpleStringAdapter(@Nullable @org.jetbrains.annotations.Nullable List<String> data) {
        super(data);
    }

    public SimpleStringAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empty on purpose of the code as written: rows are created but no string is bound to them.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
