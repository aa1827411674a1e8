/*
 * Clears a LuckPan's highlighted slot, restores the 30-degree sliceAngle and requests a redraw.
 */
package com.melnetro.worldtalk.widget.luckpan;

class LuckPanResetTask implements Runnable {
    private final LuckPan pan;

    LuckPanResetTask(LuckPan luckPan) {
        pan = luckPan;
    }

    @Override
    public void run() {
        LuckPan.sliceAngle = 30;
        pan.lightIndex = -1;
        pan.invalidate();
    }
}
