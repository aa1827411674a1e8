/*
 * Sets per-item offsets for the home list's staggered grid, reading the fragment's layoutManager
 * and adapter data on every layout pass. The top offset is 76dp, 0 or 24dp, depending on where the
 * item sits relative to positions 0 to 2 and to the special items in the data. The left and right
 * offsets come from the layout position modulo 3: positions giving 0 or 2 get 13dp on the outer
 * side and 5dp on the inner side, and positions giving 1 get 9dp on both sides.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melnetro.worldtalk.data.HomeUserInfo;
import com.melnetro.worldtalk.ui.BaseFragment;

import app.util.DensityUtils;

import java.util.List;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final HomeContentFragment fragment;

    GridSpacingDecoration(HomeContentFragment f) {
        fragment = f;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager. This layout
        // position drives the horizontal split, while pos below drives the vertical one.
        int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // All five sizes are converted from dp to pixels on each call, using the fragment's
        // context.
        int bigTop = DensityUtils.dp2px(((BaseFragment) fragment).context, 76);
        int smallTop = DensityUtils.dp2px(((BaseFragment) fragment).context, 24);
        int bigSide = DensityUtils.dp2px(((BaseFragment) fragment).context, 13);
        int smallSide = DensityUtils.dp2px(((BaseFragment) fragment).context, 5);
        int side = DensityUtils.dp2px(((BaseFragment) fragment).context, 9);
        int pos = fragment.layoutManager.getPosition(view);
        // With nothing in the adapter, position 0 keeps the zero offsets that super.getItemOffsets
        // left.
        if (pos == 0 && fragment.adapter.getData().size() == 0)
            return;
        boolean topNext = false, leftNext = false, left = false;
        if (pos == 0 || pos == 2)
            topNext = true;
        else if (pos == 1)
            leftNext = true;
        // Items next to a non-empty banner (type 3) or a type 6 item get their own spacing
        List<HomeUserInfo> data = fragment.adapter.getData();
        for (int i = 0, len = data.size(); i < len; i++) {
            // && binds tighter than ||, so a type 6 item qualifies whatever its banner list holds,
            // while a type 3 item needs at least one banner entry.
            if (data.get(i).getItemType() == 3 && data.get(i).mBannerInfos.size() > 0 || data.get(i).getItemType() == 6) {
                // Only the first qualifying item whose neighbourhood contains pos sets a flag.
                // Example: a qualifying item at index 4 gives pos 4 left, pos 5 and 7 topNext, and
                // pos 6 leftNext. The flags set above for pos 0 to 2 stay set as well.
                if (pos == i + 1 || pos == i + 3) {
                    topNext = true;
                    break;
                } else if (pos == i + 2) {
                    leftNext = true;
                    break;
                } else if (pos == i) {
                    left = true;
                    break;
                }
            }
        }
        // leftNext is checked first, so an item flagged both leftNext and topNext still gets the
        // 76dp top.
        if (leftNext) {
            outRect.top = bigTop;
        } else if (topNext || left) {
            outRect.top = 0;
        } else {
            outRect.top = smallTop;
        }
        if (left) {
            outRect.left = side;
            outRect.right = side;
        } else {
            // Example: position 7 gives 7 % 3 = 1, so 9dp on both sides; position 6 gives 0, so
            // 13dp left and 5dp right.
            int spanIndex = position % 3;
            if (spanIndex == 0) {
                outRect.left = bigSide;
                outRect.right = smallSide;
            } else if (spanIndex == 1) {
                outRect.left = side;
                outRect.right = side;
            } else {
                outRect.left = smallSide;
                outRect.right = bigSide;
            }
        }
    }
}
