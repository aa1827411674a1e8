/*
 * Handles the chat-order API reply: after the base callback runs, it converts the "chatOrder"
 * object into WordChatOrderInfo and passes it to the chat activity for display.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.WordChatOrderInfo;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class ChatOrderCallback extends ApiCallback<JSONObject> {

    final ChatPresenter presenter;

    ChatOrderCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;

    }


    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        // Replies that arrive after the screen is gone are dropped, so showChatOrder never reaches
        // a missing or closing activity.
        if (presenter.activity == null || presenter.activity.isFinishing()) {
            return;
        }

        // Parse failures are printed and swallowed, so a malformed or absent order leaves the
        // screen unchanged.
        try {
            JSONObject mChatOrder = jsonNode.getJSONObject("chatOrder");
            if (mChatOrder != null) {
                WordChatOrderInfo mWordChatOrderInfo = mChatOrder.toJavaObject(WordChatOrderInfo.class);
                if (mWordChatOrderInfo != null) {
                    presenter.activity.showChatOrder(mWordChatOrderInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
