package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around every package of the price grid: margin on each side of an item.
 */
class RechargeItemDecoration extends RecyclerView.ItemDecoration {

    final RechargeActivity activity;
    final int margin;

    RechargeItemDecoration(RechargeActivity activity, int margin) {
        this.activity = activity;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
