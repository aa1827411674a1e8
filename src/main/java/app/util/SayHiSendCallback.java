/*
 * Send callback for a greeting message. On success it stores the history entry, records the
 * current token and target pair in the local database, and tells the owning manager sending is
 * finished. On failure it finishes with code 7.
 */
package app.util;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.SayHiHistoryInfo;
import com.melnetro.worldtalk.greendao.gen.manage.SayHiInfoManager;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class SayHiSendCallback implements IRongCallback.ISendMessageCallback {

  final SayHiHistoryInfo info;
  final String targetId;
  final SayHiManager owner;

  SayHiSendCallback(SayHiManager owner, SayHiHistoryInfo info, String targetId) {
    this.owner = owner;
    this.info = info;
    this.targetId = targetId;
  }

  @Override
  public void onAttached(Message message) {

  }

  @Override
  public void onSuccess(Message message) {
    // Both records are written before finishSending is called.
    AppSettings.saveSayHiHistory(info);
    SayHiInfoManager.insertSayHiInfo(MyApp.getInstance().getAccessToken(), targetId);
    owner.finishSending();
  }

  @Override
  public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    owner.finishSending(7);
  }

}
