/*
 * On a successful follow request, tells the presenter's view to refresh the follow state at the
 * stored position; a failure gets only the base callback's handling.
 */
package com.melnetro.worldtalk.ui.circle;

import app.net.ApiCallback;

class CircleFollowCallback extends ApiCallback<String> {

    final CircleBasePresenter<?> presenter;
    final int position;

    CircleFollowCallback(CircleBasePresenter<?> presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
    }

    @Override
    public void onSucceed(String result) {
        ((CircleContract.BaseCircleView) presenter.view).updateFollowState(position);
    }
}
