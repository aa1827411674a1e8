package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.huawei.R;

/**
 * Draws a line over the bottom of each child, inside the child's own bounds, so no item offsets
 * are reserved.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private static final float defaultWidthDp = 0.5f;
    private static final int defaultColor = 0xfff5f5f9;

    private Context context;
    private int dividerHeight;
    private int paddingLeft;
    private int paddingRight;
    private Paint paint;

    /**
     * A value of 1 skips the last laid-out child and 0 draws under it too; see setDrawLastDivider.
     */
    private int skipLastCount = 1;

    public ListDividerDecoration(Context context) {
        this.context = context;
        this.dividerHeight = dpToPx(context, defaultWidthDp);
        this.paint = new Paint();
        paint.setColor(ContextCompat.getColor(this.context, R.color.complete_grey_bg));
    }

    /**
     * Values are in pixels. Use setPaddingRes for dimension resource ids.
     */
    public void setPadding(int pl, int pr) {
        this.paddingLeft = pl;
        this.paddingRight = pr;
    }

    public void setPaddingRes(int pl, int pr) {
        this.paddingLeft = context.getResources().getDimensionPixelSize(pl);
        this.paddingRight = context.getResources().getDimensionPixelSize(pr);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // No extra space is reserved, because the divider overlaps the bottom of each item.
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        int dl;
        int dt;
        int dr;
        int db;
        // Counts only attached children, so the skipped child is the last visible one, not
        // necessarily the last adapter item. With no children, or one child while skipLastCount is
        // 1, nothing is drawn.
        for (int i = 0; i < childCount - skipLastCount; i++) {
            View v = parent.getChildAt(i);
            dl = v.getLeft() + paddingLeft;
            dr = v.getRight() - paddingRight;
            // The rect covers the bottom dividerHeight pixels of the child, indented by
            // paddingLeft and paddingRight.
            dt = v.getBottom() - dividerHeight;
            db = v.getBottom();

            c.drawRect(dl, dt, dr, db, paint);
        }
    }

    /**
     * Takes raw pixel sizes and an ARGB color value, unlike the two-argument constructor, which
     * takes a color resource id.
     */
    public void setDividerStyle(int dividerHeight, int paddingLeft, int paddingRight, int color) {
        this.dividerHeight = dividerHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paint.setColor(color);
    }

    public void setDrawLastDivider(boolean drawLastDivider) {
        this.skipLastCount = drawLastDivider ? 0 : 1;
    }

    public ListDividerDecoration(Context context, int color) {
        this.context = context;
        this.dividerHeight = dpToPx(context, defaultWidthDp);
        this.paint = new Paint();
        // Here color is a resource id, resolved to a color value through the resources.
        paint.setColor(context.getResources().getColor(color));
    }

    private int dpToPx(Context context, float dp) {
        // Rounds half up: 0.5dp becomes 2px at density 3.0 and 1px at density 1.0, but 0px at
        // density 0.75 (0.875 truncates to 0).
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
