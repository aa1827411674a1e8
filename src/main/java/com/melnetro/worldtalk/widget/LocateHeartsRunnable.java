package com.melnetro.worldtalk.widget;

/**
 * Records the on-screen position of each of the four hearts into its matching start-location
 * array.
 */
class LocateHeartsRunnable implements Runnable {

    final ExposureHeartAnimView animView;

    LocateHeartsRunnable(ExposureHeartAnimView exposureHeartAnimView) {
        this.animView = exposureHeartAnimView;
    }

    @Override
    public void run() {
        // Each startLocation array needs at least two ints, filled with x then y, because
        // getLocationOnScreen rejects shorter arrays. The positions are only meaningful once the
        // hearts have been laid out.
        animView.heartOne.getLocationOnScreen(animView.startLocation1);
        animView.heartTwo.getLocationOnScreen(animView.startLocation2);
        animView.heartThree.getLocationOnScreen(animView.startLocation3);
        animView.heartFour.getLocationOnScreen(animView.startLocation4);
    }
}
