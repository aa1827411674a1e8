/*
 * Receives the outcome of the RongIMClient.connect call that ConnectClickListener starts. On
 * success it hides the fragment's connection status view, which it reaches through the owning
 * listener. Errors are only logged with their code, and the database-opened event is ignored.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.view.View;

import io.rong.imlib.RongIMClient;

import melnetro.basecode.util.Logger;

class ConnectCallbackImpl extends RongIMClient.ConnectCallback {

    final ConnectClickListener owner;

    ConnectCallbackImpl(ConnectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String userId) {
        Logger.info("ImUtils", "connect   onSuccess");
        owner.fragment.rongStatusView.setVisibility(View.GONE);
    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode e) {
        Logger.info("ImUtils", "Connect Err:" + e.getValue() + " Msg:" + e.toString());
    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
    }
}
