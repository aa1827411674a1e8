/*
 * Handles the response to an unlock request for one image. On success, it tells the presenter's
 * attached view which dynamic and image ids were unlocked. Only success is overridden here.
 */
package com.melnetro.worldtalk.ui.image.unlock;

import app.net.ApiCallback;

/**
 *
 * 解锁私照
 */
class UnlockImageCallback extends ApiCallback<String> {

    final UnlockImagePresenter presenter;
    final long                 dynamicId;
    final long                 imageId;

    UnlockImageCallback(UnlockImagePresenter presenter, long dynamicId, long imageId) {
        this.presenter = presenter;
        this.dynamicId = dynamicId;
        this.imageId = imageId;
    }

    @Override
    public void onSucceed(String s) {
        super.onSucceed(s);
        // If no view is attached when the response arrives, the result is not reported.
        presenter.ifViewAttached(view -> view.onUnlocked(dynamicId, imageId));
    }
}
