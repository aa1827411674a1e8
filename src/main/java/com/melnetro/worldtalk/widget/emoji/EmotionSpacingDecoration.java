package com.melnetro.worldtalk.widget.emoji;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melnetro.worldtalk.widget.myEmotion.EmotionAdapter;

/**
 * Item decoration for the staggered grid of custom emotions. It reads the panel width and item
 * height from the owning pager adapter and returns early when the emotion adapter has no items.
 */
class EmotionSpacingDecoration extends RecyclerView.ItemDecoration {
    final EmojiPanel.EmojiViewPagerAdapter adapter;
    final StaggeredGridLayoutManager manager;
    final EmotionAdapter emotionAdapter;

    EmotionSpacingDecoration(EmojiPanel.EmojiViewPagerAdapter adapter, StaggeredGridLayoutManager manager, EmotionAdapter emotionAdapter) {
        this.adapter = adapter;
        this.manager = manager;
        this.emotionAdapter = emotionAdapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This cast holds only while the list uses a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view
                .getLayoutParams();
        manager.getPosition(view);
        if (emotionAdapter.getData().size() == 0) {
            return;
        }
        // The leftover width after five cells of half the item height, split into ten gaps, e.g.
        // (1080 − 100 × 5) / 10 = 58 for a panel width of 1080 and an item height of 200.
        int padding = (adapter.panel.panelWidth - adapter.itemHeight / 2 * 5) / 10;
    }
}
