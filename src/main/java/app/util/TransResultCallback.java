/*
 * Receives an in-chat translation result and sends it. On success the translated text becomes a
 * text message whose extra holds translation JSON built from the target value, and it goes to the
 * owning manager's send path. On failure, sending ends with code 8.
 */
package app.util;

import com.melnetro.worldtalk.data.SayHiHistoryInfo;
import com.melnetro.worldtalk.utils.internal.InternalChatTranslator;

import app.chat.ChatUtil;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

class TransResultCallback implements InternalChatTranslator.OnInternalChatTransListener {

  final String targetId;
  final SayHiHistoryInfo info;
  final SayHiManager owner;

  TransResultCallback(SayHiManager owner, String targetId, SayHiHistoryInfo info) {
    this.owner = owner;
    this.targetId = targetId;
    this.info = info;
  }

  @Override
  public void onTransSuccess(String result, String target) {
    // The message body is the translated result, and the target string goes only into the extra.
    MessageContent content = TextMessage.obtain(result);
    content.setExtra(ChatUtil.buildTranslationJson(target));
    owner.sendInternal(targetId, null, content, info);
  }

  @Override
  public void onTransFailed(String failInfo) {
    owner.finishSending(8);
  }

}
