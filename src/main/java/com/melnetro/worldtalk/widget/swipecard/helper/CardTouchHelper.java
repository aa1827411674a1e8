/*
 * Wraps an ItemTouchHelper whose callback allows swipes only on adapter position 0 and never
 * starts them on its own; startSwipe, when CardConfig allows it, or swipeTop begins one. While a
 * swipe is drawn, onChildDraw turns the drag offset into a clamped ratio, rotates the top card by
 * it, rescales the other cards and reports progress. When a swipe ends, the card's translation and
 * rotation are cleared before the listener hears onSwiped.
 */
package com.melnetro.worldtalk.widget.swipecard.helper;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.widget.swipecard.CardConfig;

/**
 * Swipe handling of a card stack laid out by CardLayoutManager or NewCardLayoutManager. The top
 * card follows the finger, tilting up to CardConfig's maximum angle, while the cards behind it
 * grow to their next place. A swipe reports the ItemTouchHelper direction: UP (1), LEFT (4) or
 * RIGHT (8).
 */
public class CardTouchHelper {

    public interface OnSwipeListener {
        /**
         * ratio runs from -1 (left) to 1 (right) while the top card is dragged.
         */
        void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    private final RecyclerView recyclerView;
    private final CardConfig config;
    private final ItemTouchHelper itemTouchHelper;
    private OnSwipeListener swipeListener;
    /**
     * The default allows all three directions; setSwipeDirections takes an ItemTouchHelper flag
     * mask such as LEFT | RIGHT.
     */
    private int swipeDirections = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP;

    public CardTouchHelper(@NonNull RecyclerView recyclerView, @NonNull CardConfig config) {
        this.recyclerView = recyclerView;
        this.config = config;
        itemTouchHelper = new ItemTouchHelper(new Callback());
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setSwipeDirections(int swipeDirections) {
        this.swipeDirections = swipeDirections;
    }

    /**
     * Called by the layout managers' touch listeners once the finger moves the top card.
     */
    public void startSwipe(RecyclerView.ViewHolder viewHolder) {
        if (config.isSwipeEnabled()) {
            itemTouchHelper.startSwipe(viewHolder);
        }
    }

    /**
     * Throws the top card off in the given direction, as the like, pass and super-love buttons do.
     */
    public void swipeTop(final int direction) {
        // Only a holder already laid out at adapter position 0 can be animated.
        final RecyclerView.ViewHolder top = recyclerView.findViewHolderForAdapterPosition(0);
        // With no top view, for example an empty stack, onSwiped is still reported with a null
        // holder, so listeners must accept null.
        if (top == null) {
            if (swipeListener != null) swipeListener.onSwiped(null, direction);
            return;
        }
        View view = top.itemView;
        float dx = 0, dy = 0;
        // The card travels one full RecyclerView width sideways, or one full height upward for any
        // other direction value.
        if (direction == ItemTouchHelper.LEFT) dx = -recyclerView.getWidth();
        else if (direction == ItemTouchHelper.RIGHT) dx = recyclerView.getWidth();
        else dy = -recyclerView.getHeight();
        // The rotation is the full maximum in the direction of travel, and zero for an upward
        // throw.
        view.animate().translationX(dx).translationY(dy)
                .rotation(dx == 0 ? 0 : (dx > 0 ? config.getMaxRotation() : -config.getMaxRotation()))
                .setDuration(config.getAnimationDuration() / 2)
                .withEndAction(() -> {
                    // The view is reset before the listener runs, so the listener gets the card
                    // back with no transforms.
                    resetView(top.itemView);
                    if (swipeListener != null) swipeListener.onSwiped(top, direction);
                }).start();
    }

    private static void resetView(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
    }

    private class Callback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // There are no drag flags, so cards never reorder; only the top card gets swipe flags.
            return makeMovementFlags(0, viewHolder.getAdapterPosition() == 0 ? swipeDirections : 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // Swipes start only through startSwipe, from the layout managers' touch listeners.
            return false;
        }

        @Override
        public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            // The same ratio sets the release threshold and, in onChildDraw, the drag distance
            // that counts as a full tilt.
            return config.getSwipeRatio();
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // Clears the transforms that the swipe and onChildDraw left on the view before the
            // listener handles the swipe.
            resetView(viewHolder.itemView);
            if (swipeListener != null) {
                swipeListener.onSwiped(viewHolder, direction);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            resetView(viewHolder.itemView);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Only swipe drawing adjusts the stack; other states get the default drawing alone.
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return;
            View itemView = viewHolder.itemView;
            float width = recyclerView.getWidth() * config.getSwipeRatio();
            // Example: a 1000 px RecyclerView with swipe ratio 0.3 gives a full-tilt distance of
            // 300 px; dX 150 gives 0.5 and dX -600 is clamped to -1. A zero width gives 0 instead
            // of dividing by zero.
            float ratio = width == 0 ? 0 : Math.max(-1f, Math.min(1f, dX / width));
            itemView.setRotation(ratio * config.getMaxRotation());
            // The cards behind move one place up as the top card leaves.
            int childCount = recyclerView.getChildCount();
            float step = config.getScaleStep();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(child);
                // Skips the top card and any view without an adapter position (-1), such as one
                // being removed.
                if (position <= 0) continue;
                // Example: with step 0.1, position 2 and ratio 0.5, scale is (2 - 0.5) * 0.1 =
                // 0.15.
                float scale = (position - Math.abs(ratio)) * step;
                child.setScaleX(1 + scale);
                child.setScaleY(1 - scale);
            }
            if (swipeListener != null) {
                // The direction is UP only when dY is negative and larger than dX; otherwise the
                // sign of dX decides, so dX 0 counts as RIGHT.
                int direction = dY < 0 && Math.abs(dY) > Math.abs(dX) ? ItemTouchHelper.UP
                        : (dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
                swipeListener.onSwiping(viewHolder, ratio, direction);
            }
        }
    }
}
