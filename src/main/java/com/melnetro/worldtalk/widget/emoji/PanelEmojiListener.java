/*
 * Connects taps on an EmojiView grid to the panel: an emoji tap inserts that emoji, and a delete
 * tap sends a backspace.
 */
package com.melnetro.worldtalk.widget.emoji;

class PanelEmojiListener implements EmojiView.OnEmojiViewListener {
    final EmojiPanel panel;

    PanelEmojiListener(EmojiPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onEmojiClick(String emoji) {
        panel.insertEmoji(emoji);
    }

    @Override
    public void onDeleteClick() {
        panel.sendBackspace();
    }
}
