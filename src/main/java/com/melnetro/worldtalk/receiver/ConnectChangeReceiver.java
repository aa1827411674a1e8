package com.melnetro.worldtalk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

import app.util.LoginHelper;

import io.rong.imlib.RongIMClient;

import melnetro.basecode.util.Logger;

/**
 * Network change: when the device is online again and a user is logged in, IM is connected again
 * with the saved token.
 */
public class ConnectChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Logger.debug("网络变化-->    offline");
            return;
        }
        String token = MyApp.getInstance().getDeviceToken();
        if (LoginHelper.isLoggedIn() && !TextUtils.isEmpty(token)) {
            RongIMClient.connect(token, new ReconnectCallback(this));
        }
    }
}
