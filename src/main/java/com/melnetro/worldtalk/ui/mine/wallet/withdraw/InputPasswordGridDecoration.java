/*
 * Item decoration that pads RecyclerView cells by column in groups of three: the first column gets
 * left spacing, the middle one both sides and the last one right spacing, so the outer edges and
 * the gaps between cells all get spacing. Only the spacing field is read in getItemOffsets; the
 * fragment reference is held but not read.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class InputPasswordGridDecoration extends RecyclerView.ItemDecoration {
    final InputPasswordDialogFragment fragment;
    final int spacing;

    InputPasswordGridDecoration(InputPasswordDialogFragment fragment, int spacing) {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Example with spacing 12: adapter position 4 gives 4 % 3 = 1, so left and right both
        // become 12. A view with no adapter position (-1) yields -1 % 3 = -1 in Java and falls to
        // default, keeping whatever the super call set.
        switch (position % 3) {
            case 0:
                outRect.left = spacing;
                break;
            case 1:
                outRect.left = outRect.right = spacing;
                break;
            case 2:
                outRect.right = spacing;
                break;
            default:
                break;
        }
    }
}
