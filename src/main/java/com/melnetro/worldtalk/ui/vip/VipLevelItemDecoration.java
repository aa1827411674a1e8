/*
 * Adds horizontal gaps between the three cells of the level grid in MyVipActivity, using each
 * child's layout position in mRcvVipLevel to choose which sides get space.
 */
package com.melnetro.worldtalk.ui.vip;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

class VipLevelItemDecoration extends RecyclerView.ItemDecoration {

    final MyVipActivity activity;

    VipLevelItemDecoration(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 gets 6 dp on the right, position 1 gets 3 dp on each side, and position 2
        // gets 6 dp on the left. Each gap therefore totals 9 dp, and each cell gives up 6 dp, so
        // all three keep equal width. Later positions keep the offsets set by super.
        int futurePosition = activity.mRcvVipLevel.getChildLayoutPosition(view);
        switch (futurePosition) {
            case 0:
                outRect.set(0, 0, DensityUtils.dpToPx(activity.getApplicationContext(), 6.0F), 0);
                break;
            case 1:
                outRect.set(DensityUtils.dpToPx(activity.getApplicationContext(), 3.0F), 0, DensityUtils.dpToPx(activity.getApplicationContext(), 3.0F), 0);
                break;
            case 2:
                outRect.set(DensityUtils.dpToPx(activity.getApplicationContext(), 6.0F), 0, 0, 0);
                break;
            default:
                break;
        }
    }
}
