/*
 * Starts a card swipe from touch: each move looks up the touched view's holder in the layout
 * manager's RecyclerView and passes it to the manager's host, while down and up do nothing.
 */
package com.melnetro.worldtalk.widget.swipecard;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class NewCardSwipeListener implements SwipeTouchLayout.SwipeTouchListener {
    final NewCardLayoutManager manager;

    NewCardSwipeListener(NewCardLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTouchDown(MotionEvent event) {
    }

    @Override
    public void onTouchMove(View v, MotionEvent event) {
        // v must be a direct child of that RecyclerView, or getChildViewHolder throws.
        RecyclerView.ViewHolder child = manager.mRecyclerView.getChildViewHolder(v);
        manager.host.startSwipe(child);
    }

    @Override
    public void onTouchUp(MotionEvent event) {
    }
}
