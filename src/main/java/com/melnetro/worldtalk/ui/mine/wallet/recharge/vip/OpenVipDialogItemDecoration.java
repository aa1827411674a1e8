/*
 * Sets horizontal gaps between the first three VIP level cards in the dialog, converting dp to
 * pixels with the activity's application context.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

class OpenVipDialogItemDecoration extends RecyclerView.ItemDecoration {
    final OpenVipDialogActivity activity;

    OpenVipDialogItemDecoration(OpenVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position is read from the activity's level list, not from parent. Example: card 0 gets
        // 6dp on the right, card 1 gets 3dp on each side and card 2 gets 6dp on the left, so each
        // neighbouring pair is 9dp apart; later positions keep the base offsets.
        switch (activity.mRcvVipLevel.getChildLayoutPosition(view)) {
            case 0:
                outRect.set(0, 0, DensityUtils.dpToPx(activity.getApplicationContext(), 6.0F), 0);
                break;
            case 1:
                outRect.set(DensityUtils.dpToPx(activity.getApplicationContext(), 3.0F), 0, DensityUtils.dpToPx(activity.getApplicationContext(), 3.0F), 0);
                break;
            case 2:
                outRect.set(DensityUtils.dpToPx(activity.getApplicationContext(), 6.0F), 0, 0, 0);
                break;
        }
    }
}
