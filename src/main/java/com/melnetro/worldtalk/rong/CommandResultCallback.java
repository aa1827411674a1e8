/*
 * Handles the server reply to a call command. A reply whose result is 1 hands the stored message
 * and command to VideoCallUtil2.dispatchToCallActivity; any other result, and any failure, deletes
 * the local message by id.
 */
package com.melnetro.worldtalk.rong;

import app.chat.ChatUtil;
import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

class CommandResultCallback extends ApiCallback<JSONObject> {
    final Message message;
    final CommandMessage command;

    CommandResultCallback(Message message, CommandMessage command) {
        this.message = message;
        this.command = command;
    }

    @Override
    public void onFailed(int errType, String errMsg) {
        // Deletion runs before the code checks, so every failure removes the message, including
        // the three codes that then return early.
        ChatUtil.deleteMessage(message.getMessageId());
        // these error types are not passed on to the default handling
        if (errType == 11) {
            return;
        }
        if (errType == 99) {
            return;
        }
        if (errType == 9) {
            return;
        }
        super.onFailed(errType, errMsg);
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        // The base handler runs first. Only a result of exactly 1 dispatches; fastjson's
        // getIntValue gives 0 for a missing key, so a reply without "result" deletes the message.
        if (jsonNode.getIntValue("result") == 1) {
            VideoCallUtil2.dispatchToCallActivity(message, command);
        } else {
            ChatUtil.deleteMessage(message.getMessageId());
        }
    }
}
