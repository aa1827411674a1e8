/*
 * Tells the home adapter on every scroll step whether the list moves up, passing true only for
 * negative dy; a zero-dy step counts as not up.
 */
package com.melnetro.worldtalk.ui.main.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ScrollDirectionListener extends RecyclerView.OnScrollListener {
    final HomeContentFragment fragment;

    ScrollDirectionListener(HomeContentFragment f) {
        fragment=f;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.adapter.setScrollingUp(dy < 0);
    }

}
