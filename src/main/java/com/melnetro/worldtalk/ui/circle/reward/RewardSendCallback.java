/*
 * Handles the server reply to a reward request for one moment and one gift. A failure reaches the
 * view as onRewardFailed with the moment id. A success posts an EmptyEventNotifier, then delivers
 * the returned reward id with the gift's price and code to onRewardSuccess.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.RewardGiftInfo;

import app.chat.event.EmptyEventNotifier;
import app.net.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class RewardSendCallback extends ApiCallback<String> {
  final CircleRewardPresenter presenter;

  final Long momentId;

  final RewardGiftInfo gift;

  RewardSendCallback(CircleRewardPresenter presenter, Long momentId, RewardGiftInfo gift) {
    super();
    this.presenter = presenter;
    this.momentId = momentId;
    this.gift = gift;
  }

  
  @Override
  public void onFailed(int code, String message) {
    super.onFailed(code, message);
    Long rewardMomentId = momentId;
    presenter.ifViewAttached(view ->  {
      view.onRewardFailed(rewardMomentId);
    });
  }

  
  @Override
  public void onSucceed(String t) {
    super.onSucceed(t);
    // Posted for every success reply, before the body is checked or parsed.
    EventBus.getDefault().post(new EmptyEventNotifier());
    // An empty body skips the view callback entirely.
    if (!TextUtils.isEmpty(t)) {
      try {
        // getString throws when the body is not JSON or lacks an id: a reply of {} prints the
        // stack trace, and the view gets no success call.
        String rewardId = new JSONObject(t).getString("id");
        Long rewardMomentId = momentId;
        RewardGiftInfo rewardGift = gift;
        presenter.ifViewAttached(view ->  {
          view.onRewardSuccess(rewardMomentId, rewardGift.price, rewardGift.code, rewardId);
        });
      }      catch (JSONException jsonExc) {
        jsonExc.printStackTrace();
      }
    }
  }
}
