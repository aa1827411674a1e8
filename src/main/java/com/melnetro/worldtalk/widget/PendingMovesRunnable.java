/*
 * Runs one batch of queued moves by passing each MoveInfo's holder and its from and to coordinates
 * to animateMoveImpl. It then clears the batch and removes it from movesList.
 */
package com.melnetro.worldtalk.widget;

import java.util.ArrayList;

class PendingMovesRunnable implements Runnable {

    final SlideFadeItemAnimator owner;
    final ArrayList moves;

    PendingMovesRunnable(SlideFadeItemAnimator owner, ArrayList moves) {
        this.owner = owner;
        this.moves = moves;
    }

    @Override
    public void run() {
        for (SlideFadeItemAnimator.MoveInfo moveInfo : (ArrayList<SlideFadeItemAnimator.MoveInfo>) moves) {
            owner.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY,
                    moveInfo.toX, moveInfo.toY);
        }
        moves.clear();
        owner.movesList.remove(moves);
    }

}
