/*
 * Moves a TwoWaySlider's thumb to a given position when run, by writing the slider's fields
 * directly and then recomputing its values and redrawing. In two-ball mode only the right ball is
 * placed. Otherwise currentX is set.
 */
package com.jalvinor.twowayslider;

class SliderUpdater implements Runnable {

        /**
         * In two-ball mode this is read as a step count; in one-ball mode it is read as a value
         * between minValue and maxValue.
         */
        final int position;
        final TwoWaySlider slider;

        SliderUpdater(TwoWaySlider slider, int position) {
            this.slider = slider;
            this.position = position;
        }

        @Override public void run() {
            if (slider.isDoubleBall) {
                // keep both balls inside the view before moving the right one
                if (slider.leftBallLeft <= 0) {
                    slider.leftBallLeft = 0;
                    slider.leftBallRight = slider.leftBallBitmap.getWidth();
                }
                if (slider.rightBallLeft > slider.getMeasuredWidth() - slider.rightBallBitmap.getWidth()) {
                    slider.rightBallLeft = slider.getMeasuredWidth() - slider.rightBallBitmap.getWidth();
                    slider.rightBallRight = slider.getMeasuredWidth();
                }
                if (slider.leftBallLeft > slider.getMeasuredWidth() - slider.leftBallBitmap.getWidth()) {
                    slider.leftBallLeft = slider.getMeasuredWidth() - slider.leftBallBitmap.getWidth();
                    slider.leftBallRight = slider.getMeasuredWidth();
                }
                if (slider.rightBallLeft <= 0) {
                    slider.rightBallLeft = 0;
                    slider.rightBallRight = slider.rightBallBitmap.getWidth();
                }
                // Number of minUnit steps across the range, then pixels per step. Example: min 0,
                // max 100, unit 10 gives 10 steps; a 500 px bar gives 50 px each, so position 3
                // puts the ball at 150.
                float percent = (slider.maxValue - slider.minValue) / slider.minUnit;
                float currentPercent = slider.progressWidth / percent;
                slider.rightBallLeft = (int) (currentPercent * position * 1f);
                slider.rightBallRight = slider.rightBallLeft + slider.rightBallBitmap.getWidth();
                slider.rightBallRect.set(slider.rightBallLeft, slider.rightBallTop, slider.rightBallRight, slider.rightBallBottom);
            } else {
                float percent = (slider.maxValue - slider.minValue) / slider.minUnit;
                float currentPercent = slider.progressWidth / percent;
                // Same scale, but minValue is subtracted first and barStartX is added. Example:
                // position 30 gives 3 steps, so currentX is barStartX + 150.
                slider.currentX = (int) (currentPercent * 1f * (position - slider.minValue) / slider.minUnit) + slider.barStartX;
            }
            // Values are refreshed from the new coordinates before invalidate, so the redraw shows
            // matching numbers.
            slider.refreshValues();
            slider.invalidate();
        }
    }
