/*
 * Keeps the panel's tab index, dot count and mode in step with the pager. Pages below
 * emojiPageCount are emoji pages. Later pages belong to types, which are looked up by the offset
 * past the emoji pages and shifted up by one to match tab numbering.
 */
package com.melnetro.worldtalk.widget.emoji;

import androidx.viewpager.widget.ViewPager;

class PanelPageChangeListener implements ViewPager.OnPageChangeListener {
    final EmojiPanel panel;

    PanelPageChangeListener(EmojiPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPageSelected(int position) {
        panel.curPage = position;
        // E.g. with 3 emoji pages, page 5 is offset 2 into the type pages.
        if (panel.curPage >= panel.emojiPageCount) {
            panel.dotCount = panel.getTypePageCount(position - panel.emojiPageCount);
            panel.typeIndex = panel.getTypeForPage(position - panel.emojiPageCount) + 1;
            panel.setSelectEmotionTypes(panel.typeIndex);
            panel.typeMode = true;
        } else {
            panel.typeIndex = 0;
            panel.setSelectEmotionTypes(0);
            panel.dotCount = panel.emojiPageCount;
            panel.typeMode = false;
        }
        panel.postInvalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
