/*
 * Handles the server reply to a media save request the same way the image save callback does. Both
 * outcomes hide the loading indicator on the attached view, and success also calls onSaveFinished.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import app.net.ApiCallback;

class MediaSaveCallback extends ApiCallback<String> {

    final ShowAndEditMediaPresenter presenter;

    MediaSaveCallback(ShowAndEditMediaPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int resultCode, String msg) {
        super.onFailed(resultCode, msg);
        presenter.ifViewAttached(view -> {
            view.hideLoading3();
        });
    }

    @Override
    public void onSucceed(String result) {
        super.onSucceed(result);

        presenter.ifViewAttached(view -> {
            view.hideLoading3();
        });

        presenter.ifViewAttached(view -> {
            view.onSaveFinished();
        });
    }

}
