/*
 * Pads RecyclerView cells by column in groups of three: the first column gets right spacing, the
 * middle one splits spacing across both sides and the last one gets left spacing. The gutters
 * therefore appear only between cells, each the same width, with nothing at the outer edges; the
 * activity reference is not read.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class WithdrawActivityItemDecoration extends RecyclerView.ItemDecoration {
    final WithdrawActivity activity;
    final int spacing;

    WithdrawActivityItemDecoration(WithdrawActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With spacing 9, column 0 gets right 9, column 1 gets 4 on each side because 9 / 2
        // truncates, and column 2 gets left 9, so both inner gaps measure 13. A position of -1
        // gives -1 % 3 = -1 and hits default.
        switch (position % 3) {
            case 0:
                outRect.right = spacing;
                break;
            case 1:
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
                break;
            case 2:
                outRect.left = spacing;
                break;
            default:
                break;
        }
    }
}
