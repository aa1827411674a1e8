/*
 * Spaces the items of a three-column grid, putting a full gap above each item and splitting the
 * horizontal gaps by column.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RtlLayoutUtil;

class MediaGridItemDecoration extends RecyclerView.ItemDecoration {
    final MyMediaActivity activity;
    final int spacing;

    MediaGridItemDecoration(MyMediaActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view without an adapter position yields -1, which matches no branch, so that item gets
        // only the top gap.
        int itemPos = parent.getChildAdapterPosition(view);
        outRect.top = spacing;
        // The column is position mod 3; with spacing 12, the columns get start/end 12/6, 6/6 and
        // 6/12, so inner gaps add up to 12 and the outer edges are 12.
        int action = itemPos % 3;
        if (action == 0) {
            //表示是第一列
            RtlLayoutUtil.setStartMargin(outRect, spacing);
            RtlLayoutUtil.setEndMargin(outRect, spacing / 2);
        } else if (action == 1) {
            //表示是第二列
            RtlLayoutUtil.setStartMargin(outRect, spacing / 2);
            RtlLayoutUtil.setEndMargin(outRect, spacing / 2);
        } else if (action == 2) {
            //表示是第三列
            RtlLayoutUtil.setStartMargin(outRect, spacing / 2);
            RtlLayoutUtil.setEndMargin(outRect, spacing);
        }
    }
}
