/*
 * Handles the server reply for a paid message send: success records the order number and wallet
 * and marks the message paid before handing it to the send callback, and failure tells the
 * presenter and may insert recharge tips.
 */
package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.Message;

class SendMessageRequestCallback extends ApiCallback<JSONObject> {

    final ChatPresenter presenter;
    final Message message;
    final ChatPresenter.SendMessageCallBack callback;

    SendMessageRequestCallback(ChatPresenter chatPresenter, Message message, ChatPresenter.SendMessageCallBack callback) {
        this.presenter = chatPresenter;
        this.message = message;
        this.callback = callback;
    }


    @Override
    public void onFailedWithData(int code, String message, JSONObject data) {
        // The wallet in a failure reply is still applied, so the balance stays current even when
        // the send is refused.
        if (data != null) {
            JSONObject mWallet = data.getJSONObject("wallet");
            if (mWallet != null) {
                MineWalletInfo info = mWallet.toJavaObject(MineWalletInfo.class);
                MineWalletPresenter.updateWallet(info);
            }
        }
    }

    @Override
    public void onFailed(int code, String message) {
        // Failure handling runs for every failure code, before the code 132 check.
        presenter.handleMediaSendFailure(this.message);


        if (code == 132) {
            // Code 132 additionally inserts recharge tips into the chat.
            presenter.insertRechargeTips();
        }
    }


    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        if (presenter.activity == null || presenter.activity.isFinishing()) {
            return;
        }

        // A reply with "chatNum" is handed to handleSendCallback with that count, and the method
        // returns, so the order number, wallet, paid mark and callback below are all skipped.
        if (jsonNode != null && jsonNode.containsKey("chatNum")) {
            int mChatNum = jsonNode.getIntValue("chatNum");
            presenter.handleSendCallback(this.message, mChatNum, this.callback);
            return;
        }

        if (jsonNode != null) {
            try {
                if (!TextUtils.isEmpty(jsonNode.getString("orderNo"))) {
                    // The key is the sender id followed directly by the target id; for sender "a1"
                    // and target "b2" the key is "a1b2".
                    ChatPresenter.orderNoMap.put(this.message.getSenderUserId() + this.message.getTargetId(), jsonNode.getString("orderNo"));
                }
                JSONObject mWallet = jsonNode.getJSONObject("wallet");
                if (mWallet != null) {
                    MineWalletInfo info = mWallet.toJavaObject(MineWalletInfo.class);
                    MineWalletPresenter.updateWallet(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null reply also reaches this point and is marked paid.
        presenter.markMessagePaid(this.message);
        // The callback may be null, in which case the message is only marked paid.
        if (this.callback != null) {
            this.callback.onSend(this.message);
        }
    }


}
