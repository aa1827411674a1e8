/*
 * Hides the fragment's tvMessage with INVISIBLE, so the view keeps its layout space.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

class HideMessageRunnable implements Runnable {

    final CircleFragment fragment;

    HideMessageRunnable(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tvMessage.setVisibility(View.INVISIBLE);
    }
}
