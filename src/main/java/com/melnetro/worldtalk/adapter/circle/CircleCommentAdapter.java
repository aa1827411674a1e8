/*
 * Recycler adapter that inflates item_circle_comment for each CircleMultiItem in the given list;
 * convert binds no fields, so every row shows the layout exactly as inflated.
 */
package com.melnetro.worldtalk.adapter.circle;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleCommentAdapter extends BaseQuickAdapter<CircleMultiItem, BaseViewHolder> {

    public CircleCommentAdapter(@Nullable List<CircleMultiItem> data) {
        super(R.layout.item_circle_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMultiItem item) {
    }
}
