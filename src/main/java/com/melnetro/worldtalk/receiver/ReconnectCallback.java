/*
 * Connection callback for a Rong IM reconnect, holding the ConnectChangeReceiver that created it.
 */
package com.melnetro.worldtalk.receiver;

import io.rong.imlib.RongIMClient;

import melnetro.basecode.util.Logger;

class ReconnectCallback extends RongIMClient.ConnectCallback{

    final ConnectChangeReceiver connectChangeReceiver;

    ReconnectCallback(ConnectChangeReceiver connectChangeReceiver) {
        this.connectChangeReceiver = connectChangeReceiver;
    }


    @Override
    public void onSuccess(String s) {
        // Only success is logged.
        Logger.debug("网络变化重连-->    onSuccess ");
    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
    }

    /**
     * Connection errors are ignored, so a failed reconnect leaves no trace here.
     */
    @Override
    public void onError(RongIMClient.ConnectionErrorCode e) {
    }
}
