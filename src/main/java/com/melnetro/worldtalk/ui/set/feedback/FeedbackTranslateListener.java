/*
 * Receives the translation of a feedback text and posts the original text, with that translation
 * attached, as a chat message to the stored target. On failure it only logs the error code and
 * sends nothing.
 */
package com.melnetro.worldtalk.ui.set.feedback;

import com.melnetro.worldtalk.translate.TranslateModel;

import melnetro.basecode.util.Logger;

class FeedbackTranslateListener implements TranslateModel.OnTranslateListener {
  final FeedbackPresenter presenter;

  final String targetId;

  final String content;

  FeedbackTranslateListener(FeedbackPresenter presenter, String targetId, String content) {
    this.presenter = presenter;
    this.targetId = targetId;
    this.content = content;
  }

  @Override
  public void onTranslateSuccess(String result) {
    presenter.sendPrivateMessage(targetId, content, result);
  }

  @Override
  public void onTranslateFailed(int code, Throwable throwable) {
    Logger.log("Feedback", "发送反馈消息失败 : " + code);
  }
}
