/*
 * Forwards a successful photo query to the attached view, unpacking photos, next page and total
 * from the wrapper. Failures get only the base ApiCallback handling, because onFailed is not
 * overridden.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import com.melnetro.worldtalk.data.MediaInfoWrapInfo;

import app.net.ApiCallback;

class PhotoListCallback extends ApiCallback<MediaInfoWrapInfo> {

    final MyPhotoPresenter presenter;

    PhotoListCallback(MyPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(MediaInfoWrapInfo result) {
        super.onSucceed(result);
        presenter.ifViewAttached(mvpView -> {
            mvpView.showPhotos(result.photos, result.nextPage, result.total);
        });
    }
}
