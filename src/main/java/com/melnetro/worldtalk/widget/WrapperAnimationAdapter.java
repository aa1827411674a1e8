/*
 * An adapter that forwards counts, ids, view types, binding, creation, attach, detach and recycle
 * events, and data observers, to a wrapped adapter. It adds an entry animation when an item view
 * attaches, using animators that subclasses supply per item view. Duration, interpolator, start
 * position and repeat mode are set on the wrapper. Only items past the last animated position
 * animate, unless repeats are on and firstOnly is off.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.view.reset.ViewReset;

public abstract class WrapperAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    private int duration = 500;
    private int alternateDuration = 800;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * The position of the last animated item. At -1, the item at position 0 already counts as past
     * it.
     */
    private int startPosition = -1;
    private boolean animateRepeatedly = true;
    private boolean firstOnly = true;


    public WrapperAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public void setAnimateRepeatedly(boolean animateRepeatedly) {
        this.animateRepeatedly = animateRepeatedly;
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        wrappedAdapter.onViewAttachedToWindow(holder);
        // With a single item nothing animates, and the view is not reset either.
        if (getItemCount() == 1) return;

        int position = holder.getAdapterPosition();

        // && binds tighter than ||. An item animates if repeats are on with firstOnly false, or if
        // it lies past the last animated one. With the defaults, scrolling down animates positions
        // 0, 1 and 2; scrolling back up to 1 after 5 resets it instead.
        if (!firstOnly && animateRepeatedly || position > startPosition) {
            Animator[] anims = getAnimators(holder.itemView);
            for (Animator anim : anims) {
                // Positions of the form 3n+1 get the longer duration: position 4 runs 800 ms,
                // while positions 3 and 5 run 500 ms.
                int duration = position % 3 == 1 ? alternateDuration : this.duration;
                anim.setDuration(duration)
                        .start();
                anim.setInterpolator(interpolator);
            }
            // Records the latest animated position, so scrolling back up does not animate again
            // unless repeats are on.
            startPosition = position;
        } else {
            // Views that skip the animation are passed to ViewReset instead of being animated.
            ViewReset.resetView(holder.itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        wrappedAdapter.onViewDetachedFromWindow(holder);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Here the wrapped adapter is told before super, the reverse of the other forwarded
        // callbacks.
        wrappedAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Observers are registered on both adapters, so notify calls from either one reach the
        // RecyclerView.
        wrappedAdapter.registerAdapterDataObserver(observer);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setStartPosition(int start) {
        startPosition = start;
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        wrappedAdapter.unregisterAdapterDataObserver(observer);
    }

    protected abstract Animator[] getAnimators(View view);
}
