/*
 * Handles taps on the panel's type tabs. Tab 0 returns to emoji page 0 and restores the emoji dot
 * count, and any other tab moves the pager to the first page of that tab's type.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PanelItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final EmojiPanel panel;

    PanelItemClickListener(EmojiPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.panel.typeIndex = position;
        panel.typeMode = position != 0 ? true : false;
        if (!panel.typeMode) {
            panel.pager.setCurrentItem(0);
            panel.curPage = 0;
            panel.dotCount = panel.emojiPageCount;
        } else {
            // Tabs are offset by one from types because tab 0 is emoji, e.g. tab 3 looks up type
            // 2.
            int typeStartPage = panel.getTypeStartPage(position - 1);
            panel.pager.setCurrentItem(typeStartPage);
        }
        panel.postInvalidate();
    }
}
