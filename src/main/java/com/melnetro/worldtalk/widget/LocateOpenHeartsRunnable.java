package com.melnetro.worldtalk.widget;

class LocateOpenHeartsRunnable implements Runnable {

    final ExposureHeartOpenAnimView animView;

    LocateOpenHeartsRunnable(ExposureHeartOpenAnimView exposureHeartOpenAnimView) {
        this.animView = exposureHeartOpenAnimView;
    }

    @Override
    public void run() {
        // Same rule as the four-heart variant: arrays of at least two ints, filled with x then y,
        // meaningful only after layout.
        animView.heartOne.getLocationOnScreen(animView.startLocation1);
        animView.heartTwo.getLocationOnScreen(animView.startLocation2);
    }
}
