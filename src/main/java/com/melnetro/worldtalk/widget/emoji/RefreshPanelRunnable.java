/*
 * Runnable that asks the panel's pager to be measured and laid out again when it runs.
 */
package com.melnetro.worldtalk.widget.emoji;

class RefreshPanelRunnable implements Runnable {
    final EmojiPanel panel;

    RefreshPanelRunnable(EmojiPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.pager.requestLayout();

    }
}
