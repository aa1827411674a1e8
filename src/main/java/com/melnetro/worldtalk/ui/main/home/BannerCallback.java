/*
 * Delivers the home banner response to the home content view. After the base success handling
 * runs, the banner data is shown only if a view is still attached to the presenter.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.HomeBannerWrapInfo;

import app.net.ApiCallback;

class BannerCallback extends ApiCallback<HomeBannerWrapInfo> {

    final HomeContentPresenter presenter;

    BannerCallback(HomeContentPresenter homeContentPresenter) {
        presenter = homeContentPresenter;
    }

    @Override
    public void onSucceed(HomeBannerWrapInfo data) {
        super.onSucceed(data);
        presenter.ifViewAttached((HomeContract.HomeContentView view) -> view.showBanner(data));
    }
}
