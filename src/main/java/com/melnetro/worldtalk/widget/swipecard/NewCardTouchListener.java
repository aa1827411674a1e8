package com.melnetro.worldtalk.widget.swipecard;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Used on the top card when its root is not a SwipeTouchLayout. It starts a swipe through host
 * once the finger moves past the slop.
 */
class NewCardTouchListener implements View.OnTouchListener {
    final NewCardLayoutManager manager;

    NewCardTouchListener(NewCardLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View child, MotionEvent event) {
        // child must be a direct child of mRecyclerView so its ViewHolder can be found.
        RecyclerView.ViewHolder child1 = manager.mRecyclerView.getChildViewHolder(child);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                manager.touchDownX = event.getX();
                manager.touchDownY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // moved past the touch slop on either axis: start swiping the card
                boolean isClick = false;
                // One axis is enough. dx 20 with a slop of 16 starts the swipe even when dy is 0.
                isClick |= Math.abs(manager.touchDownX - event.getX()) >= ViewConfiguration.get(manager.mRecyclerView.getContext()).getScaledTouchSlop();
                isClick |= Math.abs(manager.touchDownY - event.getY()) >= ViewConfiguration.get(manager.mRecyclerView.getContext()).getScaledTouchSlop();
                if (isClick) {
                    manager.host.startSwipe(child1);
                    return false;
                } else {
                    // Moves still inside the slop are consumed.
                    return true;
                }
        }
        // UP, CANCEL and other actions go to the child's own onTouchEvent.
        return child.onTouchEvent(event);
    }
}
