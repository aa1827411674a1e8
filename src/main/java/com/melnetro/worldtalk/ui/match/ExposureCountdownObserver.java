/*
 * Turns an exposure end time into a progress value from 0 to 1000 for updateMatchCount. Nothing
 * happens unless looping is on and the end time is set and still in the future.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.ExposureEndInfo;

import app.net.ApiCallback;

class ExposureCountdownObserver extends ApiCallback<ExposureEndInfo> {
    final MatchPresenter presenter;
    /**
     * When false, success responses are ignored entirely.
     */
    final boolean isLoop;

    ExposureCountdownObserver(MatchPresenter presenter, boolean isLoop) {
        this.presenter = presenter;
        this.isLoop = isLoop;
    }

    @Override
    public void onSucceed(ExposureEndInfo data) {
        // An endTime of 0 or one already past leaves the view unchanged.
        if (isLoop && data.endTime != 0) {
            long countdown = data.endTime - System.currentTimeMillis();
            if (countdown > 0) {
                // remaining time against 1,800,000 ms, turned into progress out of 1000
                int count = 1000 - (int) (countdown * 1000L / 1.0f / 1800000f);
                // Example: 900,000 ms left gives 1000 - 500 = 500. A remaining time above
                // 1,800,000 ms, such as 3,600,000, gives -1000, which is clamped to 0.
                if (count < 0) {
                    count = 0;
                }
                presenter.view.updateMatchCount(count);
            }
        }
    }

    @Override
    public void onFailed(int code, String error) {

    }
}
