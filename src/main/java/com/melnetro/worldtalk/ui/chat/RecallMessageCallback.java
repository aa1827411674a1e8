/*
 * Finishes a message recall after the SDK confirms it. The recalled message's content becomes the
 * recall notice, the message is posted through postMessageEvent, and a MessageRecallEvent with its
 * id is published.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.rong.RongEvents;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import org.greenrobot.eventbus.EventBus;

/*
 * 消息撤回回调
 */
class RecallMessageCallback extends RongIMClient.ResultCallback<RecallNotificationMessage> {
    final ChatPresenter presenter;
    final Message targetMessage;

    RecallMessageCallback(ChatPresenter presenter, Message targetMessage) {
        this.presenter = presenter;
        this.targetMessage = targetMessage;
    }

    /**
     * setContent changes the same Message object in place, so any holder of that reference now
     * sees the recall notice.
     */
    @Override
    public void onSuccess(RecallNotificationMessage message) {
        // 更新消息：将原有的消息内容替换成撤回通知消息的内容
        targetMessage.setContent(message);

        // 更新此消息的UI
        presenter.postMessageEvent(targetMessage, false);
        /*发布消息撤回事件*/
        EventBus.getDefault().post(new RongEvents.MessageRecallEvent(targetMessage.getMessageId(), message, true));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // On failure the message keeps its content and no recall event is posted.
        presenter.logRongError(errorCode, "撤回失败");
    }
}
