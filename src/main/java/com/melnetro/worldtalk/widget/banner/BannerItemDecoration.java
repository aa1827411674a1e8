package com.melnetro.worldtalk.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page dots drawn over the bottom of a horizontal banner list: one dot per item, the current page
 * (the first one shown) in the selected colour.
 */
public class BannerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int selectedColor;
    private final float radius;
    private final float gap;
    private final float bottom;

    public BannerItemDecoration(Context context, @ColorRes int normalColor, @ColorRes int selectedColor, int radiusDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.normalColor = ContextCompat.getColor(context, normalColor);
        this.selectedColor = ContextCompat.getColor(context, selectedColor);
        this.radius = radiusDp * density / 2f;
        this.gap = radiusDp * density;
        this.bottom = 10 * density;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() <= 1) {
            return;
        }
        int count = adapter.getItemCount();
        int current = 0;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            current = manager.findFirstCompletelyVisibleItemPosition();
            if (current == RecyclerView.NO_POSITION) {
                current = manager.findFirstVisibleItemPosition();
            }
        }
        float total = count * radius * 2 + (count - 1) * gap;
        float x = (parent.getWidth() - total) / 2f + radius;
        float y = parent.getHeight() - bottom - radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            c.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
