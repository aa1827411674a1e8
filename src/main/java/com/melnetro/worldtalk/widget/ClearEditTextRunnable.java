/*
 * Runnable whose run hides the editor controllers of the ClearEditText it was built with.
 */
package com.melnetro.worldtalk.widget;

class ClearEditTextRunnable implements Runnable {

    final ClearEditText text;

    ClearEditTextRunnable(ClearEditText text) {
        this.text = text;
    }

    @Override
    public void run() {
        text.hideEditorControllers();
    }
}
