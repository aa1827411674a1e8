/*
 * Item decoration for the VIP screen's list that adds no spacing of its own: it only defers to
 * RecyclerView's base implementation, which leaves every offset at zero.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class OpenVipItemDecoration extends RecyclerView.ItemDecoration {
    final OpenVipActivity activity;

    OpenVipItemDecoration(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }
}
