/*
 * On a successful gift reload, replaces the presenter's gift list with the returned prices and, if
 * a view is still attached, hands the same list to showGifts, which rebuilds the adapter and
 * resets the selection to the first gift.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import com.melnetro.worldtalk.data.RewardGiftInfoWrapInfo;

import app.net.ApiCallback;

import java.util.List;

class GiftsRefreshCallback extends ApiCallback<RewardGiftInfoWrapInfo> {
  final CircleRewardPresenter presenter;

  GiftsRefreshCallback(CircleRewardPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  
  @Override
  public void onSucceed(RewardGiftInfoWrapInfo t) {
    super.onSucceed(t);
    presenter.giftList = t.prices;
    List list = t.prices;
    presenter.ifViewAttached(view ->  {
      view.showGifts(list);
    });
  }
}
