package com.melnetro.worldtalk.ui.chat;

import android.text.TextUtils;

import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;

import app.net.ApiCallback;
import lib.json.node.JsonUtils;
import lib.json.node.JsonNode;

import io.rong.imlib.model.Message;

/**
 * Handles the server response to a chat message send request, tracking wallet, order number and
 * chatNum.
 */
class SendMessageRequestCallback extends ApiCallback<JsonNode> {

    final ChatPresenter presenter;
    final Message message;
    final ChatPresenter.SendMessageCallBack callback;

    SendMessageRequestCallback(ChatPresenter chatPresenter, Message message, ChatPresenter.SendMessageCallBack callback) {
        this.presenter = chatPresenter;
        this.message = message;
        this.callback = callback;
    }


    /**
     * A failed request can still carry the current wallet, so the local balance is kept in step.
     */
    @Override
    public void onFailedWithData(int code, String message, JsonNode data) {
        if (data != null) {
            JsonUtils mWallet = data.getObject("wallet");
            if (mWallet != null) {
                MineWalletInfo info = mWallet.toJavaObject(MineWalletInfo.class);
                MineWalletPresenter.updateWallet(info);
            }
        }
    }

    @Override
    public void onFailed(int code, String message) {
        // Every failure runs the media failure handling first. Code 132 also inserts recharge
        // tips.
        presenter.handleMediaSendFailure(this.message);


        if (code == 132) {
            presenter.insertRechargeTips();
        }
    }


    @Override
    public void onSucceed(JsonNode jsonNode) {
        super.onSucceed(jsonNode);
        if (presenter.activity == null || presenter.activity.isFinishing()) {
            return;
        }

        // A chatNum response goes to handleSendCallback and skips the order, wallet and markHasPay
        // steps below.
        if (jsonNode != null && jsonNode.containsKey("chatNum")) {
            int mChatNum = jsonNode.getInt("chatNum");
            presenter.handleSendCallback(this.message, mChatNum, this.callback);
            return;
        }

        if (jsonNode != null) {
            try {
                if (!TextUtils.isEmpty(jsonNode.getString("orderNo"))) {
                    // The key is the sender id joined with the target id, so a later order for the
                    // same pair replaces the earlier one.
                    ChatPresenter.orderNoMap.put(this.message.getSenderUserId() + this.message.getTargetId(), jsonNode.getString("orderNo"));
                }
                JsonUtils mWallet = jsonNode.getObject("wallet");
                if (mWallet != null) {
                    MineWalletInfo info = mWallet.toJavaObject(MineWalletInfo.class);
                    MineWalletPresenter.updateWallet(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs even when parsing above failed or jsonNode is null.
        presenter.markHasPay(this.message);
        if (this.callback != null) {
            this.callback.onSent(this.message);
        }
    }


}
