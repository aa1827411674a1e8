/*
 * Masks a band at the top of VideoCallTrans's list by compositing. onDraw opens an offscreen layer
 * before the items are drawn, and onDrawOver paints the shared gradient over the band using the
 * given transfer mode, then closes the layer. On each frame the two calls must pair up, because
 * the layer's save count passes between them through trans.scrollOffset.
 */
package com.melnetro.worldtalk.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class XfermodeItemDecoration extends RecyclerView.ItemDecoration {

    final VideoCallTrans trans;
    final Xfermode xfermode;
    final float bottom;

    XfermodeItemDecoration(VideoCallTrans trans, Xfermode xfermode, float bottom) {
        this.trans = trans;
        this.xfermode = xfermode;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // RecyclerView runs onDraw before drawing its children, so the items are drawn into this
        // layer; the returned count is stored for onDrawOver.
        trans.scrollOffset = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), trans.paint, Canvas.ALL_SAVE_FLAG);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The transfer mode combines the gradient rectangle with the items already in the layer;
        // the rectangle spans the full width, from 0 down to the bottom value fixed at
        // construction.
        trans.paint.setXfermode(xfermode);
        trans.paint.setShader(trans.fadeGradient);
        c.drawRect(0, 0, (float) parent.getRight(), bottom, trans.paint);
        // Resetting the mode makes later draws with the shared paint use plain drawing again.
        trans.paint.setXfermode(null);
        // Restoring to the saved count composites the finished layer back onto the list's canvas.
        c.restoreToCount(trans.scrollOffset);
    }
}
