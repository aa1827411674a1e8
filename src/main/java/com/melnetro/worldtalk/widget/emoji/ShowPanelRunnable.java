/*
 * Runnable that switches the given EmojiInputView into mode 1 when it runs.
 */
package com.melnetro.worldtalk.widget.emoji;

class ShowPanelRunnable implements Runnable {
    ShowPanelRunnable(EmojiInputView inputView) {
        this.inputView = inputView;
    }

    final EmojiInputView inputView;

    @Override
    public void run() {
        inputView.switchMode(1);
    }
}
