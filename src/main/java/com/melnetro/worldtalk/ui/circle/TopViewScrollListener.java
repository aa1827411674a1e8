package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the back-to-top button once the list is scrolled more than a screen down, and hides it
 * again when the first item comes back into view.
 */
class TopViewScrollListener extends RecyclerView.OnScrollListener {

    final CircleListFragment fragment;
    private int scrolled;

    TopViewScrollListener(CircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        scrolled = Math.max(0, scrolled + dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        boolean atTop = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0;
        if (atTop) {
            scrolled = 0;
        }
        boolean shown = fragment.topView.getVisibility() == View.VISIBLE;
        if (!atTop && scrolled > fragment.screenHeight && !shown) {
            fragment.scrollTime = System.currentTimeMillis();
            fragment.showTopView();
        } else if (atTop && shown) {
            fragment.hideTopView();
        }
    }
}
