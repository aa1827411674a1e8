/*
 * After an earlier Rong call reports success, blanks the "translation" field in the text message's
 * JSON extra. It then inserts the message as incoming, using the original conversation, sender,
 * received status and timestamp. InsertMessageCallback then posts the inserted message with the
 * saved position.
 */
package com.melnetro.worldtalk.app;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import melnetro.basecode.util.Logger;

class TranslatedMessageInserter extends RongIMClient.ResultCallback<Boolean> {
    final Message sentMessage;
    final long receivedTime;
    final TextMessage textMessage;
    final int position;
    final MyApp app;

    TranslatedMessageInserter(MyApp app, TextMessage msg, Message sentMessage, long receivedTime, int position) {
        this.app = app;
        this.textMessage = msg;
        this.sentMessage = sentMessage;
        this.receivedTime = receivedTime;
        this.position = position;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // An empty extra is left as it is. The translation value is cleared only when the key
        // exists, and other keys are kept. If parsing fails, the extra is unchanged and the insert
        // still runs.
        if (!TextUtils.isEmpty(textMessage.getExtra())) {
            try {
                JSONObject object = JSON.parseObject(textMessage.getExtra());
                if (object.containsKey("translation")) {
                    object.put("translation", "");
                }
                textMessage.setExtra(object.toJSONString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RongIMClient.getInstance().insertIncomingMessage(sentMessage.getConversationType(),
                sentMessage.getTargetId(),
                sentMessage.getSenderUserId(),
                sentMessage.getReceivedStatus(),
                textMessage,
                receivedTime, new InsertMessageCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // The failure is only logged with its code and message, and nothing is inserted.
        Logger.log(errorCode.getValue() + errorCode.getMessage(), "消息本地删除失败");
    }
}
