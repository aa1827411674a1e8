package com.melnetro.worldtalk.ui.circle.reward;

import app.net.ApiCallback;
import e.b.a.e_2;

class TalkIdCallback extends ApiCallback<e_2> {
  final CircleRewardPresenter presenter;

  TalkIdCallback(CircleRewardPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  
  @Override
  public void onFailed(int code, String message) {
    super.onFailed(code, message);
  }

  
  @Override
  public void onSucceed(e_2 t) {
    super.onSucceed(t);
    // Hands the result of z("id") to showError(), which CircleRewardActivity leaves empty.
    // Failures get only the base handling.
    presenter.runOnView(view ->  {
      view.showError(t.z("id"));
    });
  }
}
