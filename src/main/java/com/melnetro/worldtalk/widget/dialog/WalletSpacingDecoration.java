/*
 * Grid item decoration for BuyPinkDiamondDialog2 that offsets each cell by its position mod 3, as
 * for a three-column grid, splitting the spacing so the inner gaps match.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class WalletSpacingDecoration extends RecyclerView.ItemDecoration {
    final BuyPinkDiamondDialog2 dialog;
    final int spacing;

    WalletSpacingDecoration(BuyPinkDiamondDialog2 dialog, int spacing) {
        this.dialog = dialog;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example with spacing 8: the left column gets right 8, the middle column 4 on each side,
        // and the right column left 8, giving 12 px between each pair of columns. An unknown
        // position of -1 hits no case and leaves the offsets from super.
        switch (parent.getChildAdapterPosition(view) % 3) {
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
        }
    }
}
