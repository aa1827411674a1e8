/*
 * Implements RecyclerView's item animator in two phases: the animate* callbacks only prepare each
 * view (hidden or offset) and queue it, and runPendingAnimations turns the queues into
 * ViewPropertyAnimator runs. Batches of moves, changes and additions are copied into movesList,
 * changesList and additionsList and handed to runnables, so they can start after earlier phases.
 * Holders with a started animation are tracked in the four *Animations lists. isRunning is true
 * while any list is non-empty. endAnimation and endAnimations put views back at rest and send the
 * matching finished calls.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose removed rows slide out to the side while fading, added rows fade in, moved
 * rows slide to their new place and changed rows cross-fade. Pending work is collected by the
 * animate* calls and started in runPendingAnimations: removals first, then moves and changes
 * together, then additions.
 */
public class SlideFadeItemAnimator extends SimpleItemAnimator {

    /**
     * Filled by the animate* callbacks and drained by runPendingAnimations; endAnimation and
     * endAnimations also drain them without animating.
     */
    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Batches waiting for their delayed start, each the same list handed to its runnable, so
     * endAnimation can pull one holder out before the runnable runs; an emptied batch is dropped.
     */
    final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    final ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    final ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();

    /**
     * Holders whose view animation has started; the listeners receive this animator to update
     * these lists, as NewHolderChangeAnimatorListener does for changeAnimations.
     */
    final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    /**
     * fromX and fromY already include any translation the view had when the move was requested.
     */
    static class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX;
        final int fromY;
        final int toX;
        final int toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * animateChangeImpl and finishChange check both holders for null before use.
     */
    static class ChangeInfo {
        RecyclerView.ViewHolder oldHolder;
        RecyclerView.ViewHolder newHolder;
        int fromX;
        int fromY;
        int toX;
        int toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                   int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    @Override
    public void runPendingAnimations() {
        // The flags are read before any list is cleared, so the delays below still know which
        // phases had work.
        boolean removals = !pendingRemovals.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        boolean changes = !pendingChanges.isEmpty();
        boolean additions = !pendingAdditions.isEmpty();
        if (!removals && !moves && !changes && !additions) {
            return;
        }
        // Removals start at once; the other phases wait for them.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            animateRemoveImpl(holder);
        }
        pendingRemovals.clear();
        // Example: removals, moves and additions queued, remove duration 120 and move duration
        // 250: moves are posted 120 later, additions 120 + max(250, 0) = 370 later.
        long removeDuration = removals ? getRemoveDuration() : 0;

        if (moves) {
            // Copied because the pending list is cleared at once and refilled by later animate*
            // calls, while the copy stays in movesList for its runnable.
            ArrayList<MoveInfo> batch = new ArrayList<>(pendingMoves);
            movesList.add(batch);
            pendingMoves.clear();
            Runnable mover = new PendingMovesRunnable(this, batch);
            if (removals) {
                // The delay is posted on the first item's view only as a handle for timing; the
                // runnable gets the whole batch.
                batch.get(0).holder.itemView.postOnAnimationDelayed(mover, removeDuration);
            } else {
                mover.run();
            }
        }
        if (changes) {
            ArrayList<ChangeInfo> batch = new ArrayList<>(pendingChanges);
            changesList.add(batch);
            pendingChanges.clear();
            Runnable changer = new PendingChangesRunnable(this, batch);
            if (removals) {
                batch.get(0).oldHolder.itemView.postOnAnimationDelayed(changer, removeDuration);
            } else {
                changer.run();
            }
        }
        if (additions) {
            ArrayList<RecyclerView.ViewHolder> batch = new ArrayList<>(pendingAdditions);
            additionsList.add(batch);
            pendingAdditions.clear();
            Runnable adder = new PendingAddsRunnable(this, batch);
            if (removals || moves || changes) {
                // Moves and changes run side by side, so additions wait for removals plus the
                // longer of those two.
                long delay = removeDuration + Math.max(moves ? getMoveDuration() : 0,
                        changes ? getChangeDuration() : 0);
                batch.get(0).itemView.postOnAnimationDelayed(adder, delay);
            } else {
                adder.run();
            }
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any earlier animation on this holder is settled first, with its finished calls, before
        // it is queued again.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    private void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        removeAnimations.add(holder);
        // The row fades out while sliding right by its own width.
        animation.setDuration(getRemoveDuration())
                .alpha(0)
                .translationX(view.getWidth())
                .setListener(new AddAnimatorListener(this, holder, animation, view))
                .start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Hidden now, so the new row does not show at full opacity before its delayed fade-in.
        holder.itemView.setAlpha(0);
        pendingAdditions.add(holder);
        return true;
    }

    void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        addAnimations.add(holder);
        animation.alpha(1)
                .setDuration(getAddDuration())
                .setListener(new RemoveAnimatorListener(this, holder, view, animation))
                .start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is added so a row caught mid-move starts from where it is on
        // screen; it is read before endAnimation, which may reset it.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Returning false tells RecyclerView that no animation runs for this holder, and the move
        // is reported finished at once.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // The view is offset back to its old spot, so it seems not to move until
            // animateMoveImpl slides the translation to zero. Example: y from 100 to 300 gives
            // deltaY 200 and translationY -200.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Only axes that really move are animated, so a translation on the other axis is left
        // alone.
        if (deltaX != 0) {
            view.animate().translationX(0);
        }
        if (deltaY != 0) {
            view.animate().translationY(0);
        }
        ViewPropertyAnimator animation = view.animate();
        moveAnimations.add(holder);
        animation.setDuration(getMoveDuration())
                .setListener(new MoveAnimatorListener(this, holder, deltaX, view, deltaY, animation))
                .start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        // With one holder on both sides there is nothing to cross-fade, so it is handled as a
        // move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // Saved because endAnimation resets them; they are put back so the old row fades from its
        // on-screen look.
        float prevTranslationX = oldHolder.itemView.getTranslationX();
        float prevTranslationY = oldHolder.itemView.getTranslationY();
        float prevAlpha = oldHolder.itemView.getAlpha();
        endAnimation(oldHolder);
        // Delta corrected by the old row's translation, used to place the new row over it.
        // Example: x from 0 to 40 with old translationX 10 gives deltaX 30, and the new view
        // starts at -30.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    void animateChangeImpl(ChangeInfo changeInfo) {
        RecyclerView.ViewHolder holder = changeInfo.oldHolder;
        View view = holder == null ? null : holder.itemView;
        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        View newView = newHolder != null ? newHolder.itemView : null;
        if (view != null) {
            // The old row slides toward the new spot while fading to 0, and the new row slides
            // from its offset to 0 while fading to 1; both use the change duration.
            ViewPropertyAnimator oldViewAnim = view.animate().setDuration(getChangeDuration());
            changeAnimations.add(changeInfo.oldHolder);
            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX);
            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY);
            oldViewAnim.alpha(0)
                    .setListener(new ChangeAnimatorListener(this, changeInfo, oldViewAnim, view))
                    .start();
        }
        if (newView != null) {
            ViewPropertyAnimator newViewAnimation = newView.animate();
            changeAnimations.add(changeInfo.newHolder);
            newViewAnimation.translationX(0).translationY(0).setDuration(getChangeDuration())
                    .alpha(1)
                    .setListener(new NewHolderChangeAnimatorListener(this, changeInfo, newViewAnimation, newView))
                    .start();
        }
    }

    /**
     * Forwarding methods the listener classes call; the boolean is true for the old holder and
     * false for the new one.
     */
    void notifyChangeStarting(RecyclerView.ViewHolder holder, boolean oldItem) {
        dispatchChangeStarting(holder, oldItem);
    }

    void notifyChangeFinished(RecyclerView.ViewHolder holder, boolean oldItem) {
        dispatchChangeFinished(holder, oldItem);
    }

    void dispatchFinishedIfDone() {
        dispatchFinishedWhenDone();
    }

    /** Reports the end of all animations once nothing is running or waiting. */
    void dispatchFinishedWhenDone() {
        // isRunning checks every queue, batch and running list, so the overall finish is sent only
        // when all are empty.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Rest state used after any cut-short animation: fully opaque, no offset.
     */
    private void resetView(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    /**
     * Each non-null holder is reset and reported, with true marking the old one.
     */
    private void finishChange(ChangeInfo info) {
        if (info.oldHolder != null) {
            resetView(info.oldHolder.itemView);
            dispatchChangeFinished(info.oldHolder, true);
        }
        if (info.newHolder != null) {
            resetView(info.newHolder.itemView);
            dispatchChangeFinished(info.newHolder, false);
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // After the view's animator is cancelled, the holder is taken out of every queue and batch
        // it is in, each time with a reset and its finished call.
        view.animate().cancel();
        // Lists are walked backwards so removing by index does not skip the next entry.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == item) {
                resetView(view);
                dispatchMoveFinished(item);
                pendingMoves.remove(i);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo info = pendingChanges.get(i);
            if (info.oldHolder == item || info.newHolder == item) {
                finishChange(info);
                pendingChanges.remove(i);
            }
        }
        if (pendingRemovals.remove(item)) {
            resetView(view);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            resetView(view);
            dispatchAddFinished(item);
        }
        // Batches already handed to runnables are searched too; a batch emptied here is dropped so
        // isRunning can turn false.
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ChangeInfo info = changes.get(j);
                if (info.oldHolder == item || info.newHolder == item) {
                    finishChange(info);
                    changes.remove(j);
                }
            }
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                if (moves.get(j).holder == item) {
                    resetView(view);
                    dispatchMoveFinished(item);
                    moves.remove(j);
                }
            }
            if (moves.isEmpty()) {
                movesList.remove(i);
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            if (additions.remove(item)) {
                resetView(view);
                dispatchAddFinished(item);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }
        // Once this holder is out, the end of all animations is reported if nothing else remains.
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty() || !changeAnimations.isEmpty() || !movesList.isEmpty()
                || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    @Override
    public void endAnimations() {
        // Queued work that never started is finished directly, without animating.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo item = pendingMoves.remove(i);
            resetView(item.holder.itemView);
            dispatchMoveFinished(item.holder);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(pendingRemovals.remove(i));
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = pendingAdditions.remove(i);
            resetView(item.itemView);
            dispatchAddFinished(item);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            finishChange(pendingChanges.remove(i));
        }
        // Returns early when clearing the queues left nothing running.
        if (!isRunning()) {
            return;
        }
        // Copies are iterated so each batch can be cleared while the holder list still refers to
        // it.
        for (List<MoveInfo> moves : new ArrayList<>(movesList)) {
            for (MoveInfo info : new ArrayList<>(moves)) {
                resetView(info.holder.itemView);
                dispatchMoveFinished(info.holder);
            }
            moves.clear();
        }
        movesList.clear();
        for (List<RecyclerView.ViewHolder> additions : new ArrayList<>(additionsList)) {
            for (RecyclerView.ViewHolder item : new ArrayList<>(additions)) {
                resetView(item.itemView);
                dispatchAddFinished(item);
            }
            additions.clear();
        }
        additionsList.clear();
        for (List<ChangeInfo> changes : new ArrayList<>(changesList)) {
            for (ChangeInfo info : new ArrayList<>(changes)) {
                if (info.oldHolder != null) {
                    dispatchChangeFinished(info.oldHolder, true);
                }
                if (info.newHolder != null) {
                    dispatchChangeFinished(info.newHolder, false);
                }
            }
            changes.clear();
        }
        changesList.clear();
        // Running view animators are cancelled only after every batch is cleared.
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    /**
     * Walks backwards because cancelling runs end listeners, such as
     * NewHolderChangeAnimatorListener, that remove the holder from this same list.
     */
    private void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }
}
