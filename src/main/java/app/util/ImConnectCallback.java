/*
 * Connect callback for the IM client that logs the result. On both success and error it calls
 * release on the supplied PlaybackEvents, and when that is null it only logs. Database-open
 * notifications are ignored.
 */
package app.util;

import app.chat.PlaybackEvents;

import io.rong.imlib.RongIMClient;

import melnetro.basecode.util.Logger;

class ImConnectCallback extends RongIMClient.ConnectCallback {
    final ImManager owner;
    final PlaybackEvents callback;

    ImConnectCallback(ImManager owner, PlaybackEvents callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onError(RongIMClient.ConnectionErrorCode e) {
        Logger.log( "ImUtils","Connect Err:" + e.getValue() + " Msg:" + e);
        if (callback == null) {
            return;
        }
        callback.release();

    }

    @Override
    public void onSuccess(String s) {
        Logger.log( "ImUtils", "connect   onSuccess");
        if (callback == null) {
            return;
        }
        callback.release();

    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

    }
}
