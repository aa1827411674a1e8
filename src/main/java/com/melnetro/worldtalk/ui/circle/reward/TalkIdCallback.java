/*
 * Callback for a JSON reply: on success its id string is passed to the attached view's showError.
 * Failures get only the base ApiCallback handling.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class TalkIdCallback extends ApiCallback<JSONObject> {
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
  public void onSucceed(JSONObject t) {
    super.onSucceed(t);
    presenter.ifViewAttached(view ->  {
      view.showError(t.getString("id"));
    });
  }
}
