/*
 * On a successful gift request, stores the returned price list on the presenter and passes it to
 * showGifts, which rebuilds the grid, but only if a view is still attached.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import com.melnetro.worldtalk.data.RewardGiftInfoWrapInfo;

import app.net.ApiCallback;

import java.util.List;

class GiftsLoadCallback extends ApiCallback<RewardGiftInfoWrapInfo> {
  final CircleRewardPresenter presenter;

  GiftsLoadCallback(CircleRewardPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  
  @Override
  public void onSucceed(RewardGiftInfoWrapInfo t) {
    super.onSucceed(t);
    // The presenter keeps the list even when no view is attached to receive it.
    presenter.giftList = t.prices;
    List list = t.prices;
    presenter.ifViewAttached(view ->  {
      view.showGifts(list);
    });
  }
}
