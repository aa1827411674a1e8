/*
 * Translation listener that sends the original text as the message body, with the translation
 * result stored in its extra, through the owning manager. A failed translation ends sending with
 * code 8.
 */
package app.util;

import com.melnetro.worldtalk.data.SayHiHistoryInfo;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.chat.ChatUtil;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

class TranslatedMessageCallback implements TranslateModel.OnTranslateListener {

  final String text;
  final String targetId;
  final SayHiHistoryInfo info;
  final SayHiManager owner;

  TranslatedMessageCallback(SayHiManager owner, String text, String targetId, SayHiHistoryInfo info) {
    this.owner = owner;
    this.text = text;
    this.targetId = targetId;
    this.info = info;
  }

  @Override
  public void onTranslateFailed(int platform, Throwable throwable) {
    owner.finishSending(8);
  }

  @Override
  public void onTranslateSuccess(String result) {
    // The original text is the body, and the translated result goes only into the extra JSON.
    MessageContent content = TextMessage.obtain(text);
    content.setExtra(ChatUtil.buildTranslationJson(result));
    owner.sendInternal(targetId, null, content, info);
  }

}
