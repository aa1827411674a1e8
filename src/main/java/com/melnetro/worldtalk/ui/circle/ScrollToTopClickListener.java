/*
 * Smoothly scrolls the list fragment's RecyclerView back to position 0 when the view is clicked.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {

    final CircleListFragment fragment;

    ScrollToTopClickListener(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mRecyclerView.smoothScrollToPosition(0);
    }
}
